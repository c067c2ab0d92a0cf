package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.vending.licensing.APKExpansionPolicy;
import com.google.android.vending.licensing.Obfuscator;
import com.google.android.vending.licensing.PreferenceObfuscator;
import com.google.android.vending.licensing.ResponseData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ExpansionPolicy extends APKExpansionPolicy {
	protected PreferenceObfuscator preferences;
	private final Logger logger = LoggerFactory.getLogger(getClass());
	final LicenseManager manager;

	public ExpansionPolicy(final LicenseManager manager, Context context, Obfuscator obfuscator) {

		super(context, obfuscator);
		this.manager = manager;
		// Restore the cached expansion file data from the preferences
		final SharedPreferences prefs = context.getSharedPreferences("com.magicpixelgames.MPG.APKExpansionPolicyXPK",
				Context.MODE_PRIVATE);
		this.preferences = new PreferenceObfuscator(prefs, obfuscator);
		// A missing count defaults to "0", so nothing is restored; a stored value that is not a
		// number makes parseLong throw NumberFormatException.
		long numberOfFiles = Long.parseLong(this.preferences.getString("numXPKs", "0"));
		if (numberOfFiles > 0) {
			final long fileSize = Long.parseLong(this.preferences.getString("XPKSizeMain", "0"));
			final String fileName = this.preferences.getString("XPKFilenameMain", "");
			final String fileURL = this.preferences.getString("XPKURLMain", "");
			super.setExpansionFileSize(0, fileSize);
			super.setExpansionURL(0, fileURL);
			super.setExpansionFileName(0, fileName);
			// The patch entry is restored only when at least two files were cached, e.g. a count
			// of 1 restores index 0 alone.
			if (numberOfFiles > 1) {
				final long patchSize = Long.parseLong(this.preferences.getString("XPKSizePatch", "0"));
				final String patchName = this.preferences.getString("XPKFilenamePatch", "");
				final String patchURL = this.preferences.getString("XPKURLPatch", "");
				super.setExpansionFileSize(1, patchSize);
				super.setExpansionURL(1, patchURL);
				super.setExpansionFileName(1, patchName);
			}

		}
	}

	@Override
	public void processServerResponse(int response, ResponseData rawData) {
		// The base class handles the response first, so the getters below already reflect this
		// response.
		super.processServerResponse(response, rawData);
		if (response == 12845312) { // licensed
			// Update stored values for expansion files.
			long numberOfFiles = this.getExpansionURLCount();
			// The count is stored even when it is zero; older main and patch entries stay in the
			// preferences but are ignored on restore.
			this.preferences.putString("numXPKs", Long.toString(numberOfFiles));
			if (numberOfFiles > 0) {
				String fileURL = this.getExpansionURL(0);
				String fileName = this.getExpansionFileName(0);
				long fileSize = this.getExpansionFileSize(0);
				this.preferences.putString("XPKSizeMain", Long.toString(fileSize));
				this.preferences.putString("XPKFilenameMain", fileName);
				this.preferences.putString("XPKURLMain", fileURL);
				if (numberOfFiles > 1) {
					String patchURL = this.getExpansionURL(1);
					String patchName = this.getExpansionFileName(1);
					long patchSize = this.getExpansionFileSize(1);
					this.preferences.putString("XPKSizePatch", Long.toString(patchSize));
					this.preferences.putString("XPKFilenamePatch", patchName);
					this.preferences.putString("XPKURLPatch", patchURL);
				}
			}
			// Writes all the puts above in one step.
			this.preferences.commit();
		}
	}

}
