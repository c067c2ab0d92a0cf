/*
 * Handles every way of leaving the no-network dialog: the Retry button, a cancel, or the Back key.
 * Each route logs how the user left, then sets the compatibility fragment's retry-requested flag.
 * So closing the dialog in any way asks for the network check to be tried again rather than giving
 * up.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_C01_CheckCompatibility;

// ===========================================================
//	Helper class for CheckCompatibility Fragment: User Network Retry 
public class NetworkRetryListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener,
		DialogInterface.OnKeyListener {
	final ActFrag_C01_CheckCompatibility fragment;
	private final ActFrag_C01_CheckCompatibility compatFragment;
	private final Activity activity;
	
	public NetworkRetryListener(ActFrag_C01_CheckCompatibility cc1, ActFrag_C01_CheckCompatibility this_, Activity activity){
		this.fragment = cc1;
		this.compatFragment = this_;
		this.activity = activity;
	}
	
	// User hits the Retry Button - BID_POSITIVE 
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ActFrag_C01_CheckCompatibility.getLogger(compatFragment).trace("User Retrying Network Connection via click");
		// Only sets a flag; the retry itself happens wherever the fragment reads it.
		ActFrag_C01_CheckCompatibility.setRetryRequested(compatFragment, true);
	}

	// User Clicks outside the dialog to dismiss
	@Override
	public void onCancel(DialogInterface dialog) {
		ActFrag_C01_CheckCompatibility.getLogger(compatFragment).trace("User Retrying Network Connection via dismiss");
		ActFrag_C01_CheckCompatibility.setRetryRequested(compatFragment, true);
	}

	// User hits the BACK button  - KCODE_BACK
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only Back counts; other keys leave the flag alone. A key listener gets both press and
		// release, so one tap can set the flag twice, to the same value.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActFrag_C01_CheckCompatibility.getLogger(compatFragment).trace("User Retrying Network Connection via back");
			ActFrag_C01_CheckCompatibility.setRetryRequested(compatFragment, true);
		}
		return false; // allow key to be processed
	}
}
