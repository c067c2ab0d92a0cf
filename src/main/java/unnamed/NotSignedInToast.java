package unnamed;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows the not-signed-in toast; posted to the UI thread.
 */
class NotSignedInToast implements Runnable {

    // The primary manager
    final GooglePlusFriendsManager main;
    
    // The originating activity
    final Activity activity;
    
    public NotSignedInToast(GooglePlusFriendsManager controller, Activity a) {
        // Store the main reference
        this.main = controller;
        
        // Store the activity reference
        this.activity = a;
    } // end constructor();
    
    @Override
    public void run() {
        Toast.makeText(activity, R.string.toastGPlusNotSignedInError, Toast.LENGTH_SHORT).show();
    } // end run();
}
