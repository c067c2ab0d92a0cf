/*
 * Defers showing the license error dialog. When run, it calls the license fragment's static
 * showErrorDialog with the stored error type and retry flag, so a caller can post this to the UI
 * thread.
 */
package unnamed;

import com.ixvinor.MPG.SharedFrame.Display.PrimeFrags.ActFrag_G02_VerifyGplayLicense;

// ============================================================== 
// Helper Class for ActFrag_G02_VerifyGplayLicense
public class LicenseVerifyRunnable implements Runnable {
	final ActFrag_G02_VerifyGplayLicense fragment;
	private final ActFrag_G02_VerifyGplayLicense licenseFragment;
	private final boolean retryExpected;
	private final LicenseErrorType errorType;
	
	public LicenseVerifyRunnable(ActFrag_G02_VerifyGplayLicense l1, ActFrag_G02_VerifyGplayLicense licenseFragment, LicenseErrorType errorType, boolean retryExpected){
		this.fragment = l1;
		this.licenseFragment = licenseFragment;
		this.retryExpected = retryExpected;
		this.errorType = errorType;
	}
	
	@Override
	public void run() {
		// The retry flag is passed through unchanged for the dialog to use.
		ActFrag_G02_VerifyGplayLicense.showErrorDialog(licenseFragment, errorType, retryExpected);
	}
}
