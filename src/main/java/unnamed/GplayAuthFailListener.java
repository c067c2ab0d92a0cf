/*
 * Handles every way of leaving the Play services unrecoverable error dialog: a button click, a
 * cancel, or the Back key. Each route logs which one was taken, then marks the Play version
 * fragment's unrecoverable error as acknowledged. Because all routes share one effect, the
 * fragment sees the same acknowledgement however the user dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_G01_CheckGplayInstallVersion;

// ===========================================================
//	Helper class for ActFrag_G01_CheckGplayInstallVersion: Google API Failure
public class GplayAuthFailListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener,
		DialogInterface.OnKeyListener {
	final ActFrag_G01_CheckGplayInstallVersion fragment;
	private final ActFrag_G01_CheckGplayInstallVersion gplayFragment;
	private final Activity activity;
	
	public GplayAuthFailListener(ActFrag_G01_CheckGplayInstallVersion gg1, ActFrag_G01_CheckGplayInstallVersion gplayFragment, Activity activity){
		this.fragment = gg1;
		this.gplayFragment = gplayFragment;
		this.activity = activity;
	}
	
	// User hits the OK button - BID_POSITIVE 
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ActFrag_G01_CheckGplayInstallVersion.getLogger(gplayFragment).trace("GPAuthFail dismissed - via click");
		// Acknowledged, not fixed: this only records that the user has seen the error.
		ActFrag_G01_CheckGplayInstallVersion.setUnrecoverableAcknowledged(gplayFragment, true);
	}

	// User clicks outside the dialog to dismiss
	@Override
	public void onCancel(DialogInterface dialog) {
		ActFrag_G01_CheckGplayInstallVersion.getLogger(gplayFragment).trace("GPAuthFail dismissed - via dismiss");
		ActFrag_G01_CheckGplayInstallVersion.setUnrecoverableAcknowledged(gplayFragment, true);
	}

	// User hits the BACK button  - KCODE_BACK
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only Back counts; other keys leave the flag alone. A key listener sees both the press
		// and the release, so one Back tap can run this twice. Setting true again changes nothing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActFrag_G01_CheckGplayInstallVersion.getLogger(gplayFragment).trace("GPAuthFail dismissed - via back");
			ActFrag_G01_CheckGplayInstallVersion.setUnrecoverableAcknowledged(gplayFragment, true);
		}
		return false; // allow key to be processed
	}
}
