/*
 * Keeps whether the network data warning was acknowledged, using one boolean key in a private
 * shared-preferences file. load reads the stored value into the public acknowledged field, and
 * save writes that field back. Callers change the field between the two calls.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_N01_NetworkWarning;

//==============================================
//Helper for acknowledgment of warning and save state
public class NetworkWarningPreferences {
	final ActFrag_N01_NetworkWarning fragment;
	public boolean acknowledged = false;
	private final Activity activity;
	
	public NetworkWarningPreferences(ActFrag_N01_NetworkWarning ng1, Activity activity) {
	    this.fragment = ng1;
	    this.activity = activity;
	}
	
	// ====================================================
	public void load() {
		SharedPreferences sp = activity.getSharedPreferences("com.ixvinor.afp_network", Activity.MODE_PRIVATE);
	    // An absent key reads as false, so a first run counts as not yet acknowledged.
	    this.acknowledged = sp.getBoolean("vnw", false);
	}
	
	// ====================================================
	public void save() {
		SharedPreferences sp = activity.getSharedPreferences("com.ixvinor.afp_network", Activity.MODE_PRIVATE);
	    SharedPreferences.Editor editor = sp.edit();
	    editor.putBoolean("vnw", acknowledged);
	    // apply writes to disk in the background, but later reads in the same process already see
	    // the new value.
	    editor.apply();
	}
}
