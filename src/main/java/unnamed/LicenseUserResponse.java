/*
 * Answers from the license dialog: undefined, quit, or retry the license check.
 */
package unnamed;

// ====================================================================
//	ActFrag_G02_VerifyGplayLicense - User Response enumeration
public enum LicenseUserResponse {
	USER_SAYS_Undefined, USER_SAYS_QuitApp, USER_SAYS_RetryLicenseCheck;
}
