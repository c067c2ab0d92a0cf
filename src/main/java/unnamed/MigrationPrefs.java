/*
 * Keeps two migration version numbers in memory and in a private SharedPreferences file. load
 * reads both, using 0 for a missing key, and each change writes both back together through apply.
 * Call load before the getters, because until then both read 0.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

//==============================================
//Versions of the app-version migrations already done, kept across runs
public class MigrationPrefs {
	private final Activity activity;
	private int masterVersion = 0;
	private int fyPemVersion = 0;

	public MigrationPrefs(Activity activity) {
	    this.activity = activity;
	}

	// ====================================================
	public void load() {
		SharedPreferences sp = activity.getSharedPreferences("com.ixvinor.afp_migrations", Activity.MODE_PRIVATE);
	    this.masterVersion = sp.getInt("master", 0);
	    this.fyPemVersion = sp.getInt("fypem", 0);
	}

	// ====================================================
	private void save() {
		SharedPreferences sp = activity.getSharedPreferences("com.ixvinor.afp_migrations", Activity.MODE_PRIVATE);
	    SharedPreferences.Editor editor = sp.edit();
	    editor.putInt("master", masterVersion);
	    editor.putInt("fypem", fyPemVersion);
	    editor.apply();
	}

	public int getMasterVersion() {
	    return masterVersion;
	}

	public void markMasterMigrated() {
	    // The master version works as a flag, 0 for not migrated and 1 for done; nothing here sets
	    // it back to 0.
	    masterVersion = 1;
	    save();
	}

	public int getFyPemVersion() {
	    return fyPemVersion;
	}

	public void setFyPemVersion(int version) {
	    fyPemVersion = version;
	    save();
	}
}
