/*
 * Builds and shows the retry dialog when run; the controller posts it to the UI thread. The
 * message includes the last activity result code unless that code still holds the -9988 initial
 * value. Both buttons, cancel and key events all go to one AskRetryDialogListener, which records
 * the choice on the controller.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

class AskRetryDialogRunnable implements Runnable {
	
	final Activity activity;
	final int errorCode;

	final GPlusSignInController  owner;
	final GPlusSignInController controller;
	
	public AskRetryDialogRunnable(GPlusSignInController owner, GPlusSignInController controller, Activity activity, int errorCode) {
		this.owner = owner;
		this.activity = activity;
		this.controller = controller;
		this.errorCode = errorCode;
	}
	
	@Override
	public void run() {

		AlertDialog.Builder dlg = new AlertDialog.Builder(this.activity);
		AlertDialog dialog = dlg.create();
		
		AskRetryDialogListener listener = new AskRetryDialogListener(this, this.controller, this.activity);
		dialog.setOnCancelListener(listener); // cancelable
		dialog.setOnKeyListener(listener);
		
		// -9988 is the controller's initial lastResultCode and means no activity result was
		// recorded. For example, 10002 yields the formatted message, while -9988 yields the plain
		// one.
		boolean knownCode = (errorCode != -9988);
		if (knownCode) {
			
			String templateFmt = this.activity.getResources().getString(R.string.dialogGPlusSignInError_argv);
			String msg = String.format(templateFmt, this.errorCode);
			dialog.setMessage(msg);
		}
		else {
			dialog.setMessage(activity.getString(R.string.dialogGPlusSignInError));
		}
		
		// In the listener, this negative button leads to a retry and the positive one leads to
		// abort.
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.dialogGPlusSignInErrorRetry), listener);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.dialogGPlusSignInErrorContinue), listener);

		dialog.show();
	}
}
