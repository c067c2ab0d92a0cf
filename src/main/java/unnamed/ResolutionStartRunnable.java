/*
 * Starts the resolution activity for a failed connection. The controller posts it to the UI thread
 * with the request code that GPlusResultListener is attached to.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;

class ResolutionStartRunnable implements Runnable {

	final GPlusSignInController controller;
	
	private final Activity activity;
	private final int requestCode;
	private final ConnectionResult connectionResult;
	
	public ResolutionStartRunnable(GPlusSignInController controller, Activity activity, ConnectionResult connectionResult, int requestCode) {
		this.controller = controller;
		this.requestCode = requestCode;
		this.activity = activity;
		this.connectionResult = connectionResult;
	}
	
	public void run() {
		
		try {
			this.connectionResult.startResolutionForResult(this.activity, this.requestCode);
		}
		catch (IntentSender.SendIntentException x) {
			// Failure is only logged: nothing here changes the controller, so its resolution-await
			// state keeps waiting for a response.
			this.controller.log.trace("Failure to spawn resolution dialog");
		}
	}
}
