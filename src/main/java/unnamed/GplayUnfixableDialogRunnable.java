/*
 * Builds and shows an alert telling the user that Play services cannot be fixed, with one positive
 * button. A single GplayAuthFailListener handles that button, cancel and key events. So any way
 * out of the dialog marks the fragment's unrecoverable error as acknowledged.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_G01_CheckGplayInstallVersion;

// ====================================================================================
// Helper class for ActFrag_G01_CheckGplayInstallVersion - Google API Availability - User Notify Unfixable 
public class GplayUnfixableDialogRunnable implements Runnable {
	final ActFrag_G01_CheckGplayInstallVersion fragment;
	private final ActFrag_G01_CheckGplayInstallVersion gplayFragment;
	private final Activity activity;
	
	public GplayUnfixableDialogRunnable(ActFrag_G01_CheckGplayInstallVersion gg1, ActFrag_G01_CheckGplayInstallVersion gplayFragment, 
			Activity activity){
		this.fragment = gg1;
		this.gplayFragment = gplayFragment;
		this.activity = activity;
	}
	
	@Override
	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// One listener instance serves all three hooks, so each route reports the same way.
		GplayAuthFailListener da = new GplayAuthFailListener(fragment, this.gplayFragment, activity);
		builder.setOnCancelListener(da);
		builder.setOnKeyListener(da);
		// The strings come from the fragment's resources. The fragment must be attached when this
		// runs, or getString throws.
		builder.setMessage(fragment.getString(R.string.dialogUnableToFixGpServices));
		builder.setPositiveButton(fragment.getString(R.string.dialogUnableToFixGpServices_buttonRetry), da);
		AlertDialog dialog = builder.create();
		dialog.show();
	}
}
