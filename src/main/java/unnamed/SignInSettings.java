/*
 * Caches sign-in nag and sign-out flags in memory and persists them in private SharedPreferences
 * under a version key. load reads whichever layout the stored version names and rewrites the data
 * in the version 1 layout whenever the stored version is not 1. Every method that changes a flag
 * saves at once. recordDecline counts declines and, after the third, marks the user as declined
 * forever, which makes shouldPrompt false.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SignInSettings {

	public boolean signInSuppressed = false;
	public boolean declinedForever = false;
	private int declineCount = 0;
	
	private boolean explicitSignOut = false;
	
	private final Logger log = LoggerFactory.getLogger(getClass());
	
	private final Activity activity;
	
	public SignInSettings(Activity activity) {

		this.activity = activity;
	}
	
	public void load() {
		
		this.log.trace("Loading saved settings (if any)");
		
		SharedPreferences prefs = activity.getSharedPreferences("com.ixvinor.afp_gs", Activity.MODE_PRIVATE);
		
		final String versionKey = "vc";
		// A missing version key reads as 0, so a fresh install takes the version 0 path and is
		// then saved as version 1.
		int versionCode = prefs.getInt(versionKey, 0);
		
		switch (versionCode) {
		
			case 0:
			{
				this.log.trace("Migrating version 0 data");
				
				signInSuppressed = prefs.getBoolean("adpofc", false);
				declinedForever = prefs.getBoolean("utd", false);
				// Version 0 stored this count as a long; it is narrowed to int here.
				declineCount = Long.valueOf(prefs.getLong("oupr", 0)).intValue();
				
				break;
			}
			
			case 1:
			{
				signInSuppressed = prefs.getBoolean("adpofc", false);
				declinedForever = prefs.getBoolean("utd", false);
				declineCount = prefs.getInt("oupr", 0);

				explicitSignOut = prefs.getBoolean("uieso", false);

				break;
			}
						
			// For an unknown version, the fields keep their current values, and the save below
			// overwrites the stored data with them at version 1.
			default:
				this.log.warn("Unrecognized load version: "+versionCode);
				break;
		}
		
		if (versionCode != 1) {
		
			this.log.trace("Saving migrated settings");
			save();
		}
	}
	
	public void save() {
		
		this.log.trace("Saving cached values to persistent storage");
		
		SharedPreferences prefs = activity.getSharedPreferences("com.ixvinor.afp_gs", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		
		// Record the current settings version
		final String versionKey = "vc";		
		editor.putInt(versionKey, 1);
		
		editor.putBoolean("adpofc", signInSuppressed);
		editor.putBoolean("utd", declinedForever);
		editor.putInt("oupr", declineCount);
		editor.putBoolean("uieso", explicitSignOut);

		// apply updates the in-memory preferences at once and writes to disk in the background.
		editor.apply();
	}
	
	public void recordDecline() {

		// Once declinedForever is set, further declines are neither counted nor saved.
		if (!declinedForever) {
		
			declineCount += 1;
			
			// Example: declines 1 and 2 only save; the third reaches 3, fires the event and sets
			// declinedForever.
			if (declineCount < 3) {
				
				this.save();
			}
			else {

				this.log.trace("Thrice Declined threshold exceeded");

				// Requires the activity to implement ActivityHost; otherwise the cast throws
				// ClassCastException.
				MatFailureListener failureListener = ((ActivityHost<?>)this.activity).getFailureListener();

				if (failureListener != null) {
					failureListener.onSigninResult(SigninEvent.MPGMAT_GPlusSignin_UserThriceDeclined);
				}
				
				declinedForever = true;	
				this.save();
			}
		}
	}

	public boolean shouldPrompt() {
		return !declinedForever;
	}
	
	public boolean isExplicitSignOut() {
		return explicitSignOut;
	}

	public void noteExplicitSignIn() {
		
		log.trace("Explicit Sign-in noted");

		explicitSignOut = false;
		
		// Save right away
		save();

	}
	
	public void noteExplicitSignOut() {

		log.trace("Explicit Sign-out noted");

		explicitSignOut = true;
		
		resetNagState();

		// Save right away
		save();
	}
	
	private void resetNagState() {

		// Since user explicitly requested sign-out, don't nag them for re-sign-in
		signInSuppressed = true;
		// This makes shouldPrompt false, and recordDecline then ignores declines.
		declinedForever = true;
		declineCount = 2;
	}

	
}
