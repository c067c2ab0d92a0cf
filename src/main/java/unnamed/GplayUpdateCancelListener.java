/*
 * Reacts when the user cancels the Play services update dialog. It logs the dismissal and sets the
 * Play version fragment's dialog-responded flag, which the fragment can read to learn that the
 * dialog was answered.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_G01_CheckGplayInstallVersion;

// ==================================================
// Helper class for ActFrag_G01_CheckGplayInstallVersion - Google API Availability - User dismiss update 
public class GplayUpdateCancelListener implements DialogInterface.OnCancelListener {
	final ActFrag_G01_CheckGplayInstallVersion fragment;
	private final ActFrag_G01_CheckGplayInstallVersion gplayFragment;
	
	public GplayUpdateCancelListener(ActFrag_G01_CheckGplayInstallVersion gg1, ActFrag_G01_CheckGplayInstallVersion gplayFragment){
		this.fragment = gg1;
		this.gplayFragment = gplayFragment;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		ActFrag_G01_CheckGplayInstallVersion.getLogger(this.gplayFragment).trace("GPUpdate dismissed - via dismiss(cancel)");
		// Only the cancel path sets this here; this listener doesn't handle button clicks.
		ActFrag_G01_CheckGplayInstallVersion.setDialogResponded(gplayFragment, true);
	}
}
