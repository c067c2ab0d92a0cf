/*
 * Turns the user's answer to the retry dialog into a value in the controller's shared
 * askRetryResult field, which the controller's await state polls. Every route writes a result. The
 * positive button aborts sign-in. The negative button, a cancel or a back key press all ask for
 * another try.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

class AskRetryDialogListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener, DialogInterface.OnKeyListener {

	final AskRetryDialogRunnable dialogRunnable;

	private final GPlusSignInController controller;

	private final Activity activity;
	
	public AskRetryDialogListener(AskRetryDialogRunnable dialogRunnable, GPlusSignInController controller, Activity activity) {
		this.dialogRunnable = dialogRunnable;
		this.controller = controller;
		this.activity = activity;
	}

	/**
	 * which is a DialogInterface button constant; any value other than BUTTON_POSITIVE, including
	 * the negative button, counts as a retry.
	 */
	public void onClick(DialogInterface dialog, int which) {
		
		this.controller.log.trace("User acknowledged 'Ask Retry' via click: "+which);
		switch (which) {
			case DialogInterface.BUTTON_POSITIVE: {
				this.controller.askRetryResult = AskRetryResult.AskRetryResult_AbortSignin;
				break;
			}
				
			default: {
				this.controller.askRetryResult = AskRetryResult.AskRetryResult_TryAgain;
				break;
			}
		}
	}

	public void onCancel(DialogInterface dialog) {
	
		this.controller.log.trace("User acknowledged 'Ask Retry' via dismiss");
		this.controller.askRetryResult = AskRetryResult.AskRetryResult_TryAgain;
	}

	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.controller.log.trace("User acknowledged 'Ask Retry' via back");
			this.controller.askRetryResult = AskRetryResult.AskRetryResult_TryAgain;
		}

		// Returning false lets the dialog handle the key as well, so a back press may also reach
		// onCancel, which writes the same result.
		return false; // if true then swallows
	}
}
