/*
 * Turns a click in the license error dialog into a LicenseUserResponse stored on the fragment's
 * userChoice. The positive button means retry and the negative button means quit. Any other button
 * only logs a warning and leaves the earlier choice in place.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_G02_VerifyGplayLicense;

// ===========================================================================
//	Helper class for ActFrag_G02_VerifyGplayLicense  - User Tap Quit / Retry
public class LicenseRetryClickListener   implements DialogInterface.OnClickListener {
	final ActFrag_G02_VerifyGplayLicense fragment;
	private final ActFrag_G02_VerifyGplayLicense licenseFragment;
	/**
	 * Whether the dialog offered a retry. It affects only logging, never the recorded choice.
	 */
	private final boolean retryExpected;
	
	public LicenseRetryClickListener(ActFrag_G02_VerifyGplayLicense l1, ActFrag_G02_VerifyGplayLicense licenseFragment,
			boolean retryExpected) {
		this.fragment = l1;
		this.licenseFragment = licenseFragment;
		this.retryExpected = retryExpected;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:   // "Retry" is typically the positive option
			// A retry press is still recorded as a retry when none was expected, with a warning
			// logged.
			if(retryExpected == false)
				ActFrag_G02_VerifyGplayLicense.getLogger(fragment).warn("Retry not expected.");
			licenseFragment.userChoice = LicenseUserResponse.USER_SAYS_RetryLicenseCheck;
			break;
		case DialogInterface.BUTTON_NEGATIVE: // "Quit" is typically the negative option
			licenseFragment.userChoice = LicenseUserResponse.USER_SAYS_QuitApp;
			break;
		// For example, a neutral button lands here and userChoice keeps its old value.
		default:
			ActFrag_G02_VerifyGplayLicense.getLogger(fragment).warn("Unexpected BID code");
			break;
		}
	}
}
