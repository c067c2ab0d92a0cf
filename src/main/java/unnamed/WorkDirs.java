/*
 * Resolves the app's system directories from the Activity and then creates four working
 * directories under the internal files directory, exposing several of them through getters. The
 * constructor must run initSystemDirs before createWorkDirs because the latter builds every path
 * from filesDir. Failures are logged rather than thrown, so getters can return null or point to
 * directories that do not exist.
 */
package unnamed;

import android.app.Activity;
import android.os.Environment;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorkDirs {
	private File workCacheDir;
	private File tempDir;
	private File obbDir;
	private File apkFile;
	private File filesDir;
	private File cacheDir;

	private File picturesDir;
	private File jjDownloadDir;
	private File assetsDir;

	private final Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * Two levels deep, so the assets directory is <files>/cache/assets and lies inside the work
	 * cache directory.
	 */
	private static final String assetsSubdir = "cache" + File.separator + "assets";

	public WorkDirs(Activity activity) {
		this.initSystemDirs(activity);
		this.createWorkDirs(activity);
	}

	private void initSystemDirs(Activity activity) {
		this.apkFile = new File(activity.getPackageCodePath());

		this.filesDir = activity.getFilesDir();

        this.cacheDir = activity.getCacheDir();

        this.obbDir = activity.getObbDir();

        // The public pictures directory on external storage; the returned File need not exist.
        this.picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

		// The else-if chain logs only the first null among files, cache and obb; with cache and
		// obb both null, only the cache warning appears.
		if (this.filesDir == null) {
			log.warn("AppDataDir Null. only known cause is no diskspace. Bad things are about to happen.");
		}
		else if (this.cacheDir == null) {
			log.warn("SysCache Null. only known cause is no diskspace. Bad things are about to happen.");
		}
		else if (this.obbDir == null) {
			log.warn("ObbDrir Null. only known cause is no diskspace. Bad things are about to happen.");
		}

	}

	private void createWorkDirs(Activity activity) {
		if (this.filesDir == null) {
			log.warn("AppDataDir Null; only known cause is no diskspace.");
			// Leaves every work directory field null, so getTempDir and getWorkCacheDir then
			// return null.
			return;
		}

		// Download dir for JJ files
		String jjDownloadPath = this.filesDir.getAbsolutePath() + File.separator + "MpgJJDowns";
		this.jjDownloadDir = new File(jjDownloadPath);
		// mkdirs returns false for a directory that already exists, so checking first avoids a
		// false warning; if a plain file sits at the path, mkdirs fails, the warning is logged and
		// the field still holds the path.
		if  (! this.jjDownloadDir.isDirectory()) {
			log.trace("Creating work dir: " + jjDownloadPath);
			boolean success = this.jjDownloadDir.mkdirs();
			if (!success) {
				log.warn("Failed to create work dir: " + jjDownloadPath);
			}
		}

		// Work cache dir
		String workCachePath = this.filesDir.getAbsolutePath() + File.separator + "cache";
		this.workCacheDir = new File(workCachePath);
		if  (! this.workCacheDir.isDirectory()) {
			log.trace("Creating work dir: " + workCachePath);
			boolean success = this.workCacheDir.mkdirs();
			if (!success) {
				log.warn("Failed to create work dir: " + workCachePath);
			}
		}

		// Assets cache dir
		String assetsPath = this.filesDir.getAbsolutePath() + File.separator + assetsSubdir;
		this.assetsDir = new File(assetsPath);
		if  (! this.assetsDir.isDirectory()) {
			log.trace("Creating work dir: " + assetsPath);
			boolean success = this.assetsDir.mkdirs();
			if (!success) {
				log.warn("Failed to create work dir: " + assetsPath);
			}
		}

		// Temp work dir
		String tempPath = this.filesDir.getAbsolutePath() + File.separator + "MpgWorkTemp";
		this.tempDir = new File(tempPath);
		if  (! this.tempDir.isDirectory()) {
			log.trace("Creating work dir: " + tempPath);
			boolean success = this.tempDir.mkdirs();
			if (!success) {
				log.warn("Failed to create work dir: " + tempPath);
			}
		}
	}

	public final File getApkFile() {
		return this.apkFile;
	}

	public final File getFilesDir() {
		return this.filesDir;
	}

	public final File getTempDir() {
		return this.tempDir;
	}

	public final File getObbDir() {
		return this.obbDir;
	}

	public File getWorkCacheDir() {
		return this.workCacheDir;
	}

	public final File getPicturesDir() {
		return this.picturesDir;
	}
}
