/*
 * Ends the app from the expansion pack dialog, whichever way the dialog ends. Cancelling and
 * clicking any button both call shutdown on the fragment's activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_H01_CheckExpansionPack;

// ====================================================
//	ExpansionPackDismissListener
public class ExpansionPackDismissListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
	final ActFrag_H01_CheckExpansionPack fragment;
	
	public ExpansionPackDismissListener(ActFrag_H01_CheckExpansionPack ff01) {
		this.fragment = ff01;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		ActFrag_H01_CheckExpansionPack.getActivityOf(fragment).shutdown();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The which argument is ignored, so every button ends the activity.
		ActFrag_H01_CheckExpansionPack.getActivityOf(fragment).shutdown();

	}
}
