package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;

/**
 * Builds the invite intent with image and message, and starts it for result code 1611010064.
 */
class InviteIntentLauncher
implements Runnable
{
    // The Google Plus Management estate
    final GooglePlusFriendsManager main;
    
    // Also the Google Plus Management estate (tagged back vs the single var system)
    final GooglePlusFriendsManager extension;
    
    // Parent activity (for context, eh)
    final Activity activity;
    
    // Google API client access point
    private final GoogleSignInManager client;
    
    // Text to include as a default message
    private final String message;
    
    // Path to the file storing the image to include
    private final String imagePath;
    
    // Player id to tag as specifically invited
    private final String playerId;
    
    public InviteIntentLauncher(GooglePlusFriendsManager m, GooglePlusFriendsManager e, Activity a, GoogleSignInManager c, String img, String msg, String pid) {
        this.main = m;
        this.extension = e;
        this.activity = a;
        this.client = c;
        this.message = msg;
        this.imagePath = img;
        this.playerId = pid;
    } // end constructor();
    
    /**
     * Meant to run on the UI thread via runOnUiThread.
     */
    @Override
    public void run() {
        // Bitmap decode options
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        // Decodes to ARGB_8888. If the file cannot be decoded, decodeFile gives null and that null
        // goes to buildRequestIntent.
        bmpFactoryOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        
        // Load the image bitmap
        Bitmap imageBitmap = BitmapFactory.decodeFile(imagePath, bmpFactoryOptions);
        
        // Build the intent
        Intent intent = client.buildRequestIntent(imageBitmap, message);
        
        // Check for player Id filled
        if (playerId != null && playerId.length() > 0) {
            // Tack on the player ID for the game logic
            extension.log.trace("Attaching Player ID to invite intent - ID: " + playerId);
            
            // Build a list to take in the player ID
            ArrayList<String> playerIds = new ArrayList<String>();
            // The "players" extra is added only for a non-empty ID, as a one-element list.
            playerIds.add(playerId);
            
            // Attach the player Id list
            intent.putExtra("players", playerIds);
        } // end if() - attaching player Id only if not null or empty
        
        // Grab the host to spawn the activity
        activity.startActivityForResult(intent, 1611010064);
    } // end run();
    
} // end InviteIntentLauncher{}
