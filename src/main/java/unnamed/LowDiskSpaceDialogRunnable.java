/*
 * Builds and shows the low disk space warning with one OK button. A single LowDiskSpaceAckListener
 * handles that button, cancel and key events. So any way of closing the dialog sets the
 * compatibility fragment's disk-space-ok flag.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_C01_CheckCompatibility;

// ======================================================================
//	Helper class for CheckCompatibility Fragment
public class LowDiskSpaceDialogRunnable implements Runnable {
	final ActFrag_C01_CheckCompatibility fragment;
	private final ActFrag_C01_CheckCompatibility compatFragment;
	private final Activity activity;
	public LowDiskSpaceDialogRunnable(ActFrag_C01_CheckCompatibility cc1, ActFrag_C01_CheckCompatibility this_, Activity activity){
		this.fragment = cc1;
		this.compatFragment = this_;
		this.activity = activity;
	}
	
	@Override
	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// Sharing one listener across all three hooks gives every route the same outcome.
		LowDiskSpaceAckListener da = new LowDiskSpaceAckListener(fragment, this.compatFragment, activity);
		builder.setOnCancelListener(da);
		builder.setOnKeyListener(da);
		// The strings come from the fragment's resources. The fragment must be attached when this
		// runs, or getString throws.
		builder.setMessage(fragment.getString(R.string.dialogCheckCompatDiskSpace));
		builder.setPositiveButton(fragment.getString(R.string.dialogCheckCompatDiskSpace_buttonOk), da);
		AlertDialog dialog = builder.create();
		dialog.show();
	}
}
