package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

/**
 * Opens the achievements UI on the UI thread.
 */
class AchievementsUiLauncher implements Runnable {

    // The primary manager
    final GooglePlusFriendsManager main;
    
    // The originating activity
    private final Activity activity;
    
    // The Google Games client manager instance
    private final GoogleSignInManager client;
    
    // Constructor
    public AchievementsUiLauncher(GooglePlusFriendsManager controller, Activity a, GoogleSignInManager g) {
        // Store the main reference
        this.main = controller;
        
        // Store the activity reference
        this.activity = a;
        
        // Store the google games client
        this.client = g;
    } // end constructor();
    
    @Override
    public void run() {
        try {
            // Grab the intent for the Games Achievements UI
            main.log.trace("Grabbing intent to open GGames Achievements UI");
            // A null intent and a thrown exception both end with the same error toast.
            Intent showAchievements = client.getAchievementsIntent();
            
            if (showAchievements == null) {
                Toast.makeText(activity, R.string.toastGGamesAchieveUISpawnError, Toast.LENGTH_SHORT).show();
            } else {
                // Spawn the the activity itself
                main.log.trace("Spawning GGames Achievements UI");
                // Uses the sign-in request code, so this activity's result goes to
                // SignInResultHandler. A 10001 result here arms the external sign-out as well.
                activity.startActivityForResult(
                        showAchievements,
                        100689728
                );
            } // end if() else...
        } catch(Exception e) {
            // Remark on the phenomenon that occurred
            main.log.warn("Error spawning Google Games Achievements UI");
            
            // Display a toast stipulating that something went wrong
            Toast.makeText(activity, R.string.toastGGamesAchieveUISpawnError, Toast.LENGTH_SHORT).show();
        } // end try() catch();
    } // end run();
}
