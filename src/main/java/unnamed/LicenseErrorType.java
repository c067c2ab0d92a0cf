/*
 * License error kinds: undefined, rejected, or no Google accounts.
 */
package unnamed;

// ==================================================================
// 	Helper class for ActFrag_G02_VerifyGplayLicense
public enum LicenseErrorType {
	ERROR_Undefined, ERROR_Rejected, ERROR_NoGoogleAccounts
}
