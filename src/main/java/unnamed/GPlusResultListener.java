/*
 * Receives the result of the resolution activity and first reports it through the controller's
 * reportResult. It then stores the raw code in lastResultCode and maps it to a UserResponse, which
 * the controller's resolution-await state polls. Success becomes Accept and cancel becomes
 * Decline. Every other code, whether listed or not, becomes Error.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

class GPlusResultListener implements ActivityResultHandler {
	
	final GPlusSignInController gplusController;
	private final GPlusSignInController controller;
	
	public GPlusResultListener(GPlusSignInController gplusController, GPlusSignInController controller) {
		this.gplusController = gplusController;
		this.controller = controller;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// A mismatched request code is only logged; the result is still reported and recorded
		// below.
		if (requestCode != 100689727) {
			controller.log.warn("Not our dialog");
		}

		controller.log.trace("SigninGPlus GPlus result: " + this.gplusController.describeResult(resultCode) + " (" + resultCode + ")");
				
		// report the result to the MAT hooks
		controller.reportResult(resultCode);
		
		// Stored so that the retry and unresolvable dialogs can show this code in their message.
		controller.lastResultCode = resultCode;
		switch (resultCode) {
			
			case Activity.RESULT_OK:
			{
				controller.userResponse = UserResponse.USER_SAYS_Accept;
				break;
			}
			
			case Activity.RESULT_CANCELED:
			{
				controller.userResponse = UserResponse.USER_SAYS_Decline;
				break;
			}
			
			// Games activity result codes
			case 10001:
			case 10002:
			case 10003:
			case 10004:
			case 10005:
			case 10006:
			case 10007:
			case 10008:
			{
				controller.userResponse = UserResponse.USER_SAYS_Error;
				break;
			}

			default: {
				controller.log.warn("Unknown result code: "+resultCode);
				controller.userResponse = UserResponse.USER_SAYS_Error;
				break;
			}
		}
	}
}
