package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Reports each invite result to the bridge as success or failure.
 */
class InviteResultHandler
implements ActivityResultHandler
{
    // Manager primary reference (to get at internals)
    final GooglePlusFriendsManager main;
    
    // Native bridge carrier
    final GooglePlusFriendsManager extension;
    
    // Main extension always carries around its manager, so tag that in as well
    public InviteResultHandler(GooglePlusFriendsManager m, GooglePlusFriendsManager e) {
        this.main = m;
        this.extension = e;
    } // end InviteResultHandler();
    
    /**
     * Any request code is relayed, even a foreign one, after a warning.
     */
    @Override
    public void onActivityResult(int request, int result, Intent data) {
        boolean success = false;
        
        // Check the request code
        if(request != 1611010064) {
            // Warn, but still relay the result
            main.log.warn("Not our dialog.");
        } // end if();
        
        // Remark on the result code
        main.log.trace("GPlus Friend Invite result code: " + result);
        
        // Determine the result
        switch (result) {
            // Only RESULT_OK counts as success.
            case Activity.RESULT_OK:
                // Invite successful
                success = true;
                break;
            /* Rejected invite cases */
            case Activity.RESULT_CANCELED:
            // These codes and RESULT_CANCELED fail quietly. Any other code fails with a warning.
            case 10001:
            case 10002:
            case 10003:
            case 10004:
            case 10005:
            case 10006:
            case 10007:
            case 10008:
                // Cancelled cases
                success = false;
                break;
            default:
                extension.log.warn("Unrecognized GPLus Friend Invite response code");
                success = false;
                break;
        } // end switch();        
        
        // Relay the success result back to the game logic
        extension.bridge.onFriendInviteResponse(success);
    } // end onActivityResult();
}
