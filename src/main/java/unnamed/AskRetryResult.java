/*
 * Answer to the retry dialog; it stays Pending until a listener writes one.
 */
package unnamed;

enum AskRetryResult {
	AskRetryResult_Pending,
	AskRetryResult_TryAgain,
	AskRetryResult_AbortSignin
}
