/*
 * Outcomes a license check can report to a LicenseResultListener.
 */
package unnamed;

public enum LicenseResult {
	GPLICENSE_Accepted,
	GPLICENSE_Rejected,
	GPLICENSE_SuggestRetry,
	GPLICENSE_INITIALIZER_CheckRequetIsPending
	;

}
