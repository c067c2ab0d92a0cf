/*
 * Builds and shows the unresolvable-error dialog when run; the controller posts it to the UI
 * thread. The message includes the last activity result code unless it is the -9988 initial value.
 * The single negative button, cancel and key events all report to one UnresolvableDialogListener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

class UnresolvableDialogRunnable implements Runnable {
	
	final Activity activity;
	final int errorCode;

	final GPlusSignInController  owner;
	final GPlusSignInController controller;
	
	public UnresolvableDialogRunnable(GPlusSignInController owner, GPlusSignInController controller, Activity activity, int errorCode) {
		this.owner = owner;
		this.activity = activity;
		this.controller = controller;
		this.errorCode = errorCode;
	}
	
	public void run() {
		
		AlertDialog.Builder dlg = new AlertDialog.Builder(this.activity);
		AlertDialog dialog = dlg.create();
		
		UnresolvableDialogListener listener = new UnresolvableDialogListener(this, this.controller, this.activity);
		dialog.setOnCancelListener(listener); // cancelable
		dialog.setOnKeyListener(listener);
		
		// Example: 10006 is formatted into the template, while -9988 uses the plain message with
		// no code.
		boolean knownCode = (errorCode != -9988);
		if (knownCode) {
			
			String templateFmt = this.activity.getResources().getString(R.string.dialogInformUnresolvableError_argv);
			String msg = String.format(templateFmt, this.errorCode);
			dialog.setMessage(msg);
		}
		else {
			dialog.setMessage(this.activity.getString(R.string.dialogInformUnresolvableError));
		}
		
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.activity.getString(R.string.dialogInformUnresolvableOkay), listener);

		dialog.show();
	}
}
