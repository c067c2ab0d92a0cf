/*
 * Builds and shows the no-network alert with one Retry button. A single NetworkRetryListener
 * handles that button, cancel and key events. So any way of closing the dialog sets the
 * compatibility fragment's retry-requested flag.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_C01_CheckCompatibility;

// ===================================================================================
//	Helper class for CheckCompatibility Fragment
public class NoNetworkDialogRunnable implements Runnable {
	final ActFrag_C01_CheckCompatibility fragment;
	private final ActFrag_C01_CheckCompatibility compatFragment;
	private final Activity activity;
	public NoNetworkDialogRunnable(ActFrag_C01_CheckCompatibility cc1, ActFrag_C01_CheckCompatibility this_, Activity activity){
		this.fragment = cc1;
		this.compatFragment = this_;
		this.activity = activity;
	}
	
	@Override
	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// Sharing one listener across all three hooks gives every route the same outcome.
		NetworkRetryListener da = new NetworkRetryListener(fragment, this.compatFragment, activity);
		builder.setOnCancelListener(da);
		builder.setOnKeyListener(da);
		// The strings come from the fragment's resources. The fragment must be attached when this
		// runs, or getString throws.
		builder.setMessage(fragment.getString(R.string.dialogCheckCompatNoNetwork));
		builder.setPositiveButton(fragment.getString(R.string.dialogCheckCompatNoNetwork_buttonRetry), da);
		AlertDialog dialog = builder.create();
		dialog.show();
	}
}
