/*
 * Handles every way of leaving the network data warning: the button, a cancel, or the Back key.
 * Each route logs how the user left, then calls the warning fragment's acceptWarning. So any
 * dismissal counts as accepting the warning; there is no decline path.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_N01_NetworkWarning;

//==============================================
//Helper class for ActFrag_N01_NetworkWarning - User dismiss 
public class NetworkWarningListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener,
		DialogInterface.OnKeyListener {
	final ActFrag_N01_NetworkWarning fragment;
	private final ActFrag_N01_NetworkWarning warningFragment;
	private final Activity activity;
	
	public NetworkWarningListener(ActFrag_N01_NetworkWarning ng1, ActFrag_N01_NetworkWarning this_, Activity activity){
		this.fragment = ng1;
		this.warningFragment = this_;
		this.activity = activity;
	}
	
	// User hits the OK button - BID_POSITIVE 
	@Override
	public void onClick(DialogInterface dialog, int which) {
		ActFrag_N01_NetworkWarning.getLoggerOf(warningFragment).trace("User acknowledged Network Data Warning via click");
		// Acceptance goes through the fragment's static acceptWarning rather than a flag written
		// here.
		ActFrag_N01_NetworkWarning.acceptWarning(warningFragment);
	}

	// user clicks outside the dialog to dismiss it 
	@Override
	public void onCancel(DialogInterface dialog) {
		ActFrag_N01_NetworkWarning.getLoggerOf(warningFragment).trace("User acknowledged Network Data Warning via dismiss");
		ActFrag_N01_NetworkWarning.acceptWarning(warningFragment);
	}

	// User hits the BACK button - KCODE_BACK
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only Back counts; other keys pass through. A key listener gets both press and release,
		// so one tap can call acceptWarning twice.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActFrag_N01_NetworkWarning.getLoggerOf(warningFragment).trace("User acknowledged Network Data Warning via back");
			ActFrag_N01_NetworkWarning.acceptWarning(warningFragment);
		}
		return false; // allow key to be processed
	}
}
