package unnamed;

import android.content.Intent;

/**
 * Acts only on results for 100689728. Of those, only result 10001 has an effect.
 */
class SignInResultHandler
implements ActivityResultHandler
{
    final GooglePlusFriendsManager main;
    
    SignInResultHandler(GooglePlusFriendsManager m) {
        this.main = m;
    }
    
    @Override
    public void onActivityResult(int request, int result, Intent data) {
        // Check the request code
        if(request != 100689728) {
            // Not our request code
            main.log.warn("Not our dialog. Meanwhile, result code: " + result);
            // Any other request code is logged and ignored.
            return;
        } // end if();
        
        // Check for a reconnect required result
        if (result == 10001) {
            // The flag stays armed until a sign-out completes in tick() or attach runs again.
            main.log.warn("Google Games reconnect required");
            
            // Arm the externally signed out flag (to direct logic systems to ignore further
            // sign in/google interactions until one of the standard proc flows is jumped-in on
            // correcting it)
            main.externalSignoutPending = true;
        } // end if();
    } // end onActivityResult();
}
