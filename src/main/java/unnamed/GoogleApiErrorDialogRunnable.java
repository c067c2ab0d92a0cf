/*
 * Builds and shows the Play services error dialog for a stored error code. Dialogs must be shown
 * on the UI thread, so this is packaged as a runnable. Only cancelling the dialog is reported
 * back: a GplayUpdateCancelListener then sets the Play version fragment's dialog-responded flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.GoogleApiAvailability;
import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_G01_CheckGplayInstallVersion;

// ===========================================================================================
//	Google API Error Dialog Runnable 
public class GoogleApiErrorDialogRunnable implements Runnable {
	final ActFrag_G01_CheckGplayInstallVersion fragment;
	private final ActFrag_G01_CheckGplayInstallVersion gplayFragment;
	private final Activity activity;
	/**
	 * The Play services status code passed to getErrorDialog to pick the dialog content.
	 */
	final int errorCode;
	
	public GoogleApiErrorDialogRunnable(ActFrag_G01_CheckGplayInstallVersion gg1, ActFrag_G01_CheckGplayInstallVersion gplayFragment, 
			Activity activity, int errorCode) {
		this.fragment = gg1;
		this.gplayFragment = gplayFragment;
		this.activity = activity;
		this.errorCode = errorCode;
	}

	@Override
	public void run() {
		Dialog googleAPIErrorDialog;
		// returns a Dialog for resolving the error if possible; the last argument is the request code
		googleAPIErrorDialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, this.errorCode, 205524992);
		// The cancel listener is attached before show, so a cancel can't arrive before the
		// listener is set.
		googleAPIErrorDialog.setOnCancelListener(new GplayUpdateCancelListener(fragment, this.gplayFragment));
		googleAPIErrorDialog.show();
	}
}
