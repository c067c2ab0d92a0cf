/*
 * States of the controller's sign-in sequence; each Prompt state posts a dialog and its Await
 * state polls for the answer.
 */
package unnamed;

enum SignInState {
	GPSIGNIN_Starting,
	GPSIGNIN_GPlusConnectAttempt,		
	GPSIGNIN_GPlusConnectAwait,
	GPSIGNIN_GPlusErrorResolutionPrompt,
	GPSIGNIN_GPlusErrorResolutionAwait,
	GPSIGNIN_AskRetryPrompt,
	GPSIGNIN_AskRetryAwait,
	GPSIGNIN_InformUnresolvablePrompt,
	GPSIGNIN_InformUnresolvableAwait,
	GPSIGNIN_Finished
}
