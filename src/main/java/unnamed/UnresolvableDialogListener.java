/*
 * Records on the controller that the user has seen the unresolvable-error dialog. A button click,
 * a cancel and a back key each set unresolvableResult to Acknowledged, which lets the controller's
 * await state finish. No route writes any other value.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

class UnresolvableDialogListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener, DialogInterface.OnKeyListener {

	final UnresolvableDialogRunnable dialogRunnable;

	private final GPlusSignInController controller;

	private final Activity activity;
	
	public UnresolvableDialogListener(UnresolvableDialogRunnable dialogRunnable, GPlusSignInController controller, Activity activity) {
		this.dialogRunnable = dialogRunnable;
		this.controller = controller;
		this.activity = activity;
	}

	/**
	 * which is not checked, so any button acknowledges.
	 */
	public void onClick(DialogInterface dialog, int which) {
		
		controller.log.trace("User acknowledged 'Unresolvable' via click: "+which);
		controller.unresolvableResult = UnresolvableResult.InformUnresolvableResult_Acknowledged; 
	}

	public void onCancel(DialogInterface dialog) {
	
		controller.log.trace("User acknowledged 'Unresolvable' via dismiss");
		controller.unresolvableResult = UnresolvableResult.InformUnresolvableResult_Acknowledged; 
	}

	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			controller.log.trace("User acknowledged 'Unresolvable' via back");
			
			controller.unresolvableResult = UnresolvableResult.InformUnresolvableResult_Acknowledged;
		}

		// Returning false lets the dialog still handle the back key, so a cancel may follow and
		// write the same value.
		return false; // if true then swallows
	}
}
