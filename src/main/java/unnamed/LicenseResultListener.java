/*
 * Receives the outcome of one LicenseManager.authenticate call.
 */
package unnamed;

public interface LicenseResultListener {
	void onLicenseResult(LicenseResult result);
}
