/*
 * States of the Play license check: starting, checking, success, awaiting a prompted answer, or
 * quitting.
 */
package unnamed;

// =========================================================================
//	ActFrag_G02_VerifyGplayLicense Internal State
public enum GplayVerifyState {
	GP_VERIFY_Starting, GP_VERIFY_CheckingWaiting, GP_VERIFY_Success, GP_VERIFY_AwaitPromptedUserResponse, GP_VERIFY_Failure_QuitApp;
}
