/*
 * License verification steps: initial query, success, a recovery path that prompts and then waits,
 * or waiting for the user to acknowledge an unrecoverable error.
 */
package unnamed;

//===================================================================
//Helper class for ActFrag_G02_VerifyGplayLicense - Internal State 
public enum LicenseVerifyState {
	VERIFY_InitialQuery, VERIFY_CompleteSuccess, VERIFY_Recovery_PromptUserForRecovery, 
	VERIFY_Recovery_WaitForDialogResponse, VERIFY_NoRecovery_WaitForUserAcknowledgeOfUnrecoverableError;
}
