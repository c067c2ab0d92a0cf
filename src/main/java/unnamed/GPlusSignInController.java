/*
 * Drives Google sign-in as a polled state machine: the caller invokes start, then calls advance
 * repeatedly until it returns true, then calls stop. Each advance call moves at most one state
 * step. Dialog states first post UI work, then wait until a listener or GPlusResultListener writes
 * userResponse, askRetryResult or unresolvableResult into this object's package-private fields.
 * SignInSettings supplies the nag and sign-out rules that can end the sequence early.
 * connectErrorCount decides whether a connect failure leads to the resolution flow or to the retry
 * question.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GPlusSignInController {

	public static final int logTag = StringHasher.hash(GPlusSignInController.class.getName());

	private final Activity activity;
	
	private final ActivityHost<? extends Activity> activityHost;
	
	private GoogleSignInManager gplusClient = null;
	
	private final SignInManager manager;

	private final GPlusResultListener resultListener = new GPlusResultListener(this, this);
	
	private SignInState state = SignInState.GPSIGNIN_Starting;
	
	private SignInSettings settings;
	
	private DialogResultRouter apiConnector;
	
	/**
	 * Counts connect attempts since start, not errors: it rises on each
	 * GPSIGNIN_GPlusConnectAttempt, so the first failure sees 1 and any later failure sees more.
	 */
	private int connectErrorCount = 0;

	/**
	 * -9988 marks that no activity result has arrived yet; the dialog runnables show a plain
	 * message for it.
	 */
	int lastResultCode = -9988; 

	/**
	 * Written by AskRetryDialogListener and read by the GPSIGNIN_AskRetryAwait state.
	 */
	AskRetryResult askRetryResult = AskRetryResult.AskRetryResult_Pending; 
	
	/**
	 * Written by UnresolvableDialogListener and read by the GPSIGNIN_InformUnresolvableAwait
	 * state.
	 */
	UnresolvableResult unresolvableResult = UnresolvableResult.InformUnresolvableResult_Pending; 
	
	/**
	 * Written by GPlusResultListener and read by the GPSIGNIN_GPlusErrorResolutionAwait state.
	 */
	UserResponse userResponse = UserResponse.USER_SAYS_Undefined;
	
	final Logger log = LoggerFactory.getLogger(getClass());

	private ShowPolicy showPolicy = ShowPolicy.Show_Undefined;
	
	public GPlusSignInController(SignInManager manager, ActivityHost<? extends Activity> host) {
		this.activityHost = host;
		this.activity = this.activityHost.getActivity();
		this.manager = manager;
		this.gplusClient = manager.getGplusClient();
		this.apiConnector = this.activityHost.getPlatform();
		settings = new SignInSettings(this.activity);
		settings.load();
	}
	
	public SignInSettings getSettings() {
		return settings;
	}
	
	/** Resets the sequence and registers the listener for the resolution dialog result */
	public void start(ShowPolicy showPolicy) {
		
		this.showPolicy = showPolicy;
		
		log.trace("Commencing sign-in with reaction setting: " + showPolicy);
		
		// 100689727 is the request code of the resolution dialog
		apiConnector.attachHandler(100689727, resultListener);
		
		// Resetting here lets the same controller run a new sequence after an earlier one has
		// finished. With connectErrorCount back at 0, the next first failure gets the resolution
		// flow again.
		state = SignInState.GPSIGNIN_Starting;
		userResponse = UserResponse.USER_SAYS_Undefined;
		connectErrorCount = 0;

		// Ensure state is up to date
		settings.load();
	}
	
	public void stop() {
		// Uses the same request code as start, so the handler registered there is removed.
		apiConnector.detachHandler(100689727, resultListener);
	}
	
	/** Returns true when sequence has completed */
	public boolean advance(float dt) {

		// This only becomes true in the Finished case, so the call that moves into Finished still
		// returns false and completion shows on the following call.
		boolean bFinished = false;
		
		switch (state) {

			case GPSIGNIN_Starting: {
				// This state only moves on, so the first connect happens on the second advance
				// call.
				state = SignInState.GPSIGNIN_GPlusConnectAttempt;
				
				break;
			}
	
			case GPSIGNIN_GPlusConnectAttempt:
			{
				log.trace("Attempting initial GPlus auto-connect");
				state = SignInState.GPSIGNIN_GPlusConnectAwait;
				
				connectErrorCount += 1;
				gplusClient.connect();
				break;
			}
			
			case GPSIGNIN_GPlusConnectAwait: {
	
				// If the client is neither connected nor in error, the state stays and the next
				// call polls again.
				boolean connected = gplusClient.isConnected();
				boolean hasError = gplusClient.hasConnectionError(); 
				
				if (hasError) {
					gplusClient.revokeAccess();
					
					// Show_Always and Show_Undefined match neither branch and go on to error
					// handling.
					if (showPolicy == ShowPolicy.Show_Never) {
					
						log.trace("Sign-in reaction is 'Never' - skipping further sign-in attempts");

						state = SignInState.GPSIGNIN_Finished;
					}
					else if (showPolicy == ShowPolicy.Show_RespectNagLimit) {
						
						boolean shouldPrompt = settings.shouldPrompt();
						boolean explicitSignout = settings.isExplicitSignOut();
						// Either a decline limit reached earlier (declinedForever) or a recorded
						// explicit sign-out ends the sequence here.
						boolean stop = !shouldPrompt || explicitSignout;

						if (stop) {
							log.trace("Respecting 'explicit signout' (" + explicitSignout + ") or 'nag limit exceeded' (" + (!shouldPrompt) + ") - skipping further sign-in attempts");
							
							state = SignInState.GPSIGNIN_Finished;
						}
					}

					if (state != SignInState.GPSIGNIN_Finished) {
					
						// Example: the first attempt fails with count 1 and goes to the resolution
						// prompt. After an Error or not-connected Accept the attempt count is 2,
						// so the next failure asks whether to retry instead.
						if (this.connectErrorCount > 1) {
							
							log.trace("Detected multiple (looping) GPlus connect errors; asking if should retry before switching to error handling scenario");
							
							state = SignInState.GPSIGNIN_AskRetryPrompt;
														
						}
						else {

							log.trace("Detected GPlus connect error; switching to error handling scenario");
							
							state = SignInState.GPSIGNIN_GPlusErrorResolutionPrompt;
						}

					}
				}
				else if (connected) {
					
					log.trace("GPlus sign-in seems to be successful");
					state = SignInState.GPSIGNIN_Finished;
				}
				
				break;
			}

			case GPSIGNIN_GPlusErrorResolutionPrompt: {
				
				ConnectionResult error = gplusClient.getConnectionError();
				boolean hasResolution = error.hasResolution();
				if (hasResolution) {
					
					log.trace("GPlus connect error resolvable - spawning dialog");

					state = SignInState.GPSIGNIN_GPlusErrorResolutionAwait;

					// Cleared before posting, so a response left from an earlier resolution cannot
					// end the new wait.
					userResponse = UserResponse.USER_SAYS_Undefined;
					// Uses the request code attached in start, so GPlusResultListener receives
					// this activity's result.
					activity.runOnUiThread( new ResolutionStartRunnable(this, activity, error, 100689727) );
				}
				else {
					log.warn("No resolution available - switching to show unresolvable error message");

					state = SignInState.GPSIGNIN_InformUnresolvablePrompt;
				}
				
				break;
			}
			
			case GPSIGNIN_GPlusErrorResolutionAwait: {
				
				if (userResponse != UserResponse.USER_SAYS_Undefined) {
					
					gplusClient.clearConnectionError();
					
					switch (userResponse) {
					
						case USER_SAYS_Accept:
						{
							
							// Accept is not taken on its own: if the client is not connected,
							// another connect attempt follows and raises connectErrorCount.
							boolean connected = gplusClient.isConnected();							
							if (connected) {
								log.trace("GPlus Accepted AND Connected - completing sign-in processing");
								state = SignInState.GPSIGNIN_Finished;
							}
							else {
								log.trace("GPlus Accepted BUT NOT Connected - retrying connect attempt");
								
								state = SignInState.GPSIGNIN_GPlusConnectAttempt;
							}

							
							break;
						}
						
						case USER_SAYS_Decline:
						{
							log.trace("GPlus declined by user - completing sign-in processing");

							// After the third decline this sets declinedForever, which ends later
							// RespectNagLimit sequences at their first connect error.
							settings.recordDecline();
							
							state = SignInState.GPSIGNIN_Finished;
							
							break;
						}
						
						case USER_SAYS_Error:
						{
							log.warn("GPlus Sign in error; retrying attempt");
							gplusClient.revokeAccess();

							// Errors from the resolution activity loop back to connecting; with
							// the count now above 1, a further failure leads to the retry
							// question.
							state = SignInState.GPSIGNIN_GPlusConnectAttempt;
							break;
						}
						
						case USER_SAYS_Undefined:
						{
							break;
						}
						
						default:
						{
							log.warn("GPlus Sign in unrecognized state");
							break;
						}
					}
				}
				
				break;
			}

			case GPSIGNIN_AskRetryPrompt: {
				
				log.trace("Asking user if should retry connect attempt");

				// The state is changed before the dialog is posted, so the next call waits instead
				// of posting a second dialog.
				state = SignInState.GPSIGNIN_AskRetryAwait;

				showAskRetryDialog();

				break;
			}
			
			case GPSIGNIN_AskRetryAwait: {
				
				// Pending matches neither branch, so the state stays and advance keeps waiting.
				if (askRetryResult == AskRetryResult.AskRetryResult_TryAgain) {
					
					log.trace("User requested retry sign-in - hopping to the top to try again");
					
					state = SignInState.GPSIGNIN_GPlusConnectAttempt;
				}
				else if (askRetryResult == AskRetryResult.AskRetryResult_AbortSignin) {
					
					log.trace("User aborting sign-in attempts - switching to finished");

					state = SignInState.GPSIGNIN_Finished;
				}
				
				break;
			}
			
			case GPSIGNIN_InformUnresolvablePrompt: {
				
				log.trace("Informing user connect failure is unresolvable (according to Google API)");

				// Moves to waiting before posting, so only one unresolvable dialog is shown per
				// entry into this state.
				state = SignInState.GPSIGNIN_InformUnresolvableAwait;
				showUnresolvableDialog();
				break;
			}
			
			case GPSIGNIN_InformUnresolvableAwait: {
				
				// Only acknowledgement ends the wait; while the result is Pending the state is
				// unchanged.
				if (unresolvableResult == UnresolvableResult.InformUnresolvableResult_Acknowledged) {
					
					log.trace("User acknowledged unresolvable error - switching to finished");
					
					state = SignInState.GPSIGNIN_Finished;
				}
				
				break;
			}
			
			case GPSIGNIN_Finished:
			{
				// Completion is only reported once the finished state has been reached
				bFinished = true;
				break;
			}
		}
		
		return bFinished;
	}
	
	public void disconnect() {
		log.trace("Discard: Calling simple GPlus disconnect on shutdown");
		gplusClient.shutdown();
	}

	/**
	 * Maps an activity result code to a SigninEvent and passes it to the host's failure listener.
	 * Codes outside the listed ones become UnrecognizedDialogResponse. With no listener, nothing
	 * is reported.
	 */
	final void reportResult(int code) {

		MatFailureListener failureListener = this.activityHost.getFailureListener();
		if (failureListener == null) {
			log.warn("MAT Hooks unavailable - skipping reporting");
		}
		else {
			SigninEvent matResult = null;
			// Games activity result codes
			switch (code) {
				case Activity.RESULT_OK:
				{
					matResult = SigninEvent.MPGMAT_GPlusSignin_UserAccepted;
					break;
				}
					
				case Activity.RESULT_CANCELED:
				{
					matResult = SigninEvent.MPGMAT_GPlusSignin_UserDeclined;
					break;
				}
				
				case 10004: {
					matResult = SigninEvent.MPGMAT_GPlusSignin_RESULT_APP_MISCONFIGURED;
					break;
				}
					
				case 10002: {
					matResult = SigninEvent.MPGMAT_GPlusSignin_RESULT_SIGN_IN_FAILED;						
					break;
				}
					
				case 10003: {
					matResult = SigninEvent.MPGMAT_GPlusSignin_RESULT_LICENSE_FAILED;						
					break;
				}
					
				case 10006: {
					matResult = SigninEvent.MPGMAT_GPlusSignin_RESULT_NETWORK_FAILURE;						
					break;
				}
					
				case 10001: {
					matResult = SigninEvent.MPGMAT_GPlusSignin_RESULT_RECONNECT_REQUIRED;						
					break;
				}
				
				case 10005: {
					matResult = SigninEvent.MPGMAT_GPlusSignin_RESULT_LEFT_ROOM;						
					break;
				}
					
				case 10008: {
					matResult = SigninEvent.MPGMAT_GPlusSignin_RESULT_INVALID_ROOM;						
					break;
				}
					
				case 10007: {
					matResult = SigninEvent.MPGMAT_GPlusSignin_RESULT_SEND_REQUEST_FAILED;						
					break;
				}
					
				default:
					matResult = SigninEvent.MPGMAT_GPlusSignin_UnrecognizedDialogResponse;
					break;
			}
		
			failureListener.onSigninResult(matResult);
		}
	}
	
	final String describeResult(int code) {
		
		return "";
	}
	
	private void showAskRetryDialog() {
		
		// Reset to Pending before posting, so the await state waits for this dialog's answer
		// rather than an earlier one.
		this.askRetryResult = AskRetryResult.AskRetryResult_Pending; 		
		// lastResultCode decides whether the dialog message includes a code.
		AskRetryDialogRunnable dlg = new AskRetryDialogRunnable(this, this, this.activity, this.lastResultCode);
		this.activity.runOnUiThread(dlg);
	}
	
	private void showUnresolvableDialog() {
		
		// Reset to Pending before posting, so an acknowledgement from an earlier dialog cannot
		// finish the new wait.
		this.unresolvableResult = UnresolvableResult.InformUnresolvableResult_Pending; 		
		UnresolvableDialogRunnable dlg = new UnresolvableDialogRunnable(this, this, this.activity, this.lastResultCode);
		this.activity.runOnUiThread(dlg);
	}	
}
