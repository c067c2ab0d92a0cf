/*
 * Treats cancelling the license error dialog as choosing to quit. It writes USER_SAYS_QuitApp
 * straight into the license fragment's public userChoice field, where the fragment can pick it up.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_G02_VerifyGplayLicense;

// ====================================================
// Helper class for ActFrag_G02_VerifyGplayLicense - User Tap Quit
public class LicenseQuitCancelListener implements DialogInterface.OnCancelListener {
	final ActFrag_G02_VerifyGplayLicense fragment;
	private final ActFrag_G02_VerifyGplayLicense licenseFragment;
	
	public LicenseQuitCancelListener(ActFrag_G02_VerifyGplayLicense l1, ActFrag_G02_VerifyGplayLicense licenseFragment){
		this.fragment = l1;
		this.licenseFragment = licenseFragment;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// This overwrites any earlier choice, including a retry.
		licenseFragment.userChoice = LicenseUserResponse.USER_SAYS_QuitApp;
	}
}
