/*
 * Runs a startup step that checks the app's Google Play license, using a small state machine that
 * moves forward once per update(dt) call. In the starting state it looks for Google accounts on
 * the device. With none, it shows an error dialog; otherwise it starts authentication with this
 * object as the result listener. onLicenseResult stores the outcome, and later ticks turn it into
 * success, a user prompt or a shutdown. Dialog requests go to the UI thread as
 * LicenseVerifyRunnable objects, showDialog builds the alert, and the user's answer is read back
 * from the public userChoice field.
 */
package com.ixvinor.MPG.SharedFrame.Display.PrimeFrags;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.ExceptionLogger;
import unnamed.BoboManager;
import unnamed.EmptyComponent;
import unnamed.GooglePlayService;
import unnamed.GplayVerifyState;
import unnamed.R;
import unnamed.LicenseErrorType;
import unnamed.LicenseQuitCancelListener;
import unnamed.LicenseResult;
import unnamed.LicenseResultListener;
import unnamed.LicenseRetryClickListener;
import unnamed.LicenseUserResponse;
import unnamed.LicenseVerifyRunnable;
import unnamed.StartupState;
import unnamed.UpdatableTask;
import unnamed.Worker;

public class ActFrag_G02_VerifyGplayLicense extends Fragment
    implements UpdatableTask, LicenseResultListener
{
    /**
     * Set in onAttach by casting the host, so the host activity must be an ActivityPrime.
     */
    private ActivityPrime activity = null;

	/**
	 * Until onAttach has resolved the activity and its components, update does nothing and reports
	 * the step as not done.
	 */
	private boolean attached = false;
    
    private GooglePlayService licenseManager = null;
	private BoboManager settingsStore = null;
    
    /**
     * Only update, handleCheckResult and handleUserChoice move this state, and each update tick
     * acts on one state.
     */
    private GplayVerifyState state = GplayVerifyState.GP_VERIFY_Starting;
    /**
     * The pending value works as a marker for "no result yet"; CheckingWaiting polls until
     * onLicenseResult replaces it, and resetCheck puts it back before a retry.
     */
    private LicenseResult licenseResult = LicenseResult.GPLICENSE_INITIALIZER_CheckRequetIsPending;
    /**
     * Polled each tick while awaiting a prompted response; as long as it stays
     * USER_SAYS_Undefined, nothing changes.
     */
    public  LicenseUserResponse userChoice = LicenseUserResponse.USER_SAYS_Undefined;   
    /**
     * Counts down on each SuggestRetry result. From 2 it goes to 1 and then 0, both giving a
     * retryable dialog; the third result takes it to -1, which gives a dialog without Retry.
     */
    private int retriesLeft = 2;
    
    // ||||||||||||||||||||||||||||||||||||||||
    
    private final Logger logger = LoggerFactory.getLogger(getClass());
	/**
	 * Static accessor that returns the logger of the given instance.
	 */
	static public Logger getLogger(ActFrag_G02_VerifyGplayLicense thiz) {return thiz.logger;}

	// lets the UI thread runnable open the dialog
	static public void showErrorDialog(ActFrag_G02_VerifyGplayLicense thiz, LicenseErrorType errorType, boolean retryable) {thiz.showDialog(errorType, retryable);}


	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    { 				
        logger.trace("GPlay License Authentication");     
        ExceptionLogger.log("FRAG_ObtainGPlayLicense");
        
        EmptyComponent.logMessage("AppFirstColdGPlayLicCheck");

        // The view is inflated without attaching it to the container, because the fragment
        // framework adds the returned view itself.
        return inflater.inflate(R.layout.mpg_actfrag_startup_g02_gplaylicense, container, false); 
    }
	
    @Override
    public void onAttach(Activity act)
    { 
        super.onAttach(act); 
        activity = (ActivityPrime)act; 
        
        Worker worker = activity.getWorker();

        // Both components are looked up by id on the activity's worker and cast, so the registered
        // objects must have these types.
        licenseManager = (GooglePlayService)worker.getComponent(GooglePlayService.typeId); 
        settingsStore = (BoboManager)worker.getComponent(BoboManager.moduleId);
        
        // -----------------------
        
        attached = true;        
    }

    // ================================================================
    
	@Override
	public StartupState getNext() { 
		// The startup state this task reports to the caller when asked for the next state.
		return StartupState.STARTUP_ObtainGplayLicensing;
	}

    @Override
    public boolean update(float dt)
    {
        if (!attached) {
            return false;
        }
        
        // -----------------------

        if (isSkipped()) {
            return true;
        }
                
        boolean stateDone = false;
        
        // A transition set in one branch only takes effect on the next update call, because the
        // switch runs once per tick.
        switch (state) {
            
            case GP_VERIFY_Starting:
            {
                // get signed in accounts - if none, then the check is not possible
                Account[] accounts = AccountManager.get(activity).getAccountsByType("com.google");
                logger.trace("AccountManager account count = " + accounts.length);
                
                // With no Google account the license cannot be checked, so a non-retryable dialog
                // is queued on the UI thread instead.
                if (accounts.length == 0) {
                    // get out of here..
                    
                    LicenseVerifyRunnable uir = new LicenseVerifyRunnable(this, this, LicenseErrorType.ERROR_NoGoogleAccounts, false);
                    activity.runOnUiThread(uir);
                                   
                    // The busy flag is not raised on this path, so the quit path's setBusy(false)
                    // has nothing to undo here.
                    state = GplayVerifyState.GP_VERIFY_AwaitPromptedUserResponse;                                    
                    
                } else {
                    
                    // Raised before the asynchronous check; it is lowered again only in the
                    // Success or Failure_QuitApp state.
                    settingsStore.setBusy(true);
                    
                    // Set before authenticate, so a result delivered during that call already
                    // finds the waiting state and onLicenseResult does not warn.
                    state = GplayVerifyState.GP_VERIFY_CheckingWaiting; 
                                        
                    // do actual license check! (wait for result now)
                    licenseManager.getPresence().getAccountConnector().authenticate(this);
                
                }
                
                
            }
            break;
            
            case GP_VERIFY_CheckingWaiting:
            {
                // Nothing happens until onLicenseResult has replaced the pending marker with a
                // real result.
                if (licenseResult != LicenseResult.GPLICENSE_INITIALIZER_CheckRequetIsPending) {
                    handleCheckResult();                    
                }
            }
            break;
            
            case GP_VERIFY_AwaitPromptedUserResponse:
            {
                // Polls the user's answer each tick until one of the handled choices appears.
                handleUserChoice();
            }
            break;
            
            case GP_VERIFY_Failure_QuitApp:
            {                
                logger.trace("Unreconcilable differences have become terminal but user party was informed");
                settingsStore.setBusy(false);
                // The state is left unchanged, so each later update repeats setBusy(false) and
                // shutdown().
                activity.shutdown();
            }
            break;
            
            // Lowers the busy flag and returns true once, telling the caller this startup step has
            // finished.
            case GP_VERIFY_Success:
            {                
                logger.trace("License check succeeded");
                settingsStore.setBusy(false);
                stateDone = true;
            }
            break;
            
                
        }
        
        return stateDone;
    }
    
    // ================================================================
    
    private boolean isSkipped() {
        return false;
    }
    
    // ================================================================
    
    private void resetCheck() {
        // Both values are cleared, so CheckingWaiting waits for a fresh result and the next prompt
        // does not act on the previous answer.
        licenseResult = LicenseResult.GPLICENSE_INITIALIZER_CheckRequetIsPending;
        userChoice = LicenseUserResponse.USER_SAYS_Undefined;
    }
        
    private void handleCheckResult()
    {     
        if (licenseResult != LicenseResult.GPLICENSE_INITIALIZER_CheckRequetIsPending)
        {
            
            // open a message box
            switch (licenseResult) {
                
                // An accepted license ends the step on the next tick through GP_VERIFY_Success.
                case GPLICENSE_Accepted:
                {
                    state = GplayVerifyState.GP_VERIFY_Success;
                }
                break;
                
                case GPLICENSE_Rejected:
                {
                    logger.info("Bad GP license detected");
                    
                    // The dialog is queued with retryable false, so showDialog gives it no Retry
                    // button.
                    state = GplayVerifyState.GP_VERIFY_AwaitPromptedUserResponse;                    
                    
                    LicenseVerifyRunnable uir = new LicenseVerifyRunnable(this, this, LicenseErrorType.ERROR_Undefined, false);
                    activity.runOnUiThread(uir);
                }
                break;                

                case GPLICENSE_SuggestRetry: 
                {
                    logger.info("Ambiguous GP license detected - network connect? offering retry");
                    
                    state = GplayVerifyState.GP_VERIFY_AwaitPromptedUserResponse;

                    // Clearing the previous answer here keeps the coming prompt from being
                    // resolved by a stale userChoice.
                    resetCheck();
                    retriesLeft--;
                    // Once the retry budget is used up, the user gets the non-retryable dialog
                    // instead of another chance.
                    if (retriesLeft < 0)
                    {
                        LicenseVerifyRunnable uir = new LicenseVerifyRunnable(this, this, LicenseErrorType.ERROR_Undefined, false);
                        activity.runOnUiThread(uir);
                    }
                    else
                    { 
                        LicenseVerifyRunnable uir = new LicenseVerifyRunnable(this, this, LicenseErrorType.ERROR_Rejected, true); 
                        activity.runOnUiThread(uir);
                        
                    } 
                }
                break;

                // A pending result means there is nothing to do yet, and the state stays as it is.
                case GPLICENSE_INITIALIZER_CheckRequetIsPending: {}
                break;
                
                default: {
                    // Any result not listed above leads straight to the quit state, without a
                    // dialog.
                    logger.warn("Unhandled response state");

                    state = GplayVerifyState.GP_VERIFY_Failure_QuitApp;
                }
                break;

            }
        }
    }
    
    /**
     * Only QuitApp and RetryLicenseCheck move the state; any other value, including Undefined,
     * leaves it so the next tick asks again.
     */
    private void handleUserChoice()
    {
        switch (userChoice) {
            
            case USER_SAYS_QuitApp: {
                state = GplayVerifyState.GP_VERIFY_Failure_QuitApp;
            }
            break;
            
            case USER_SAYS_RetryLicenseCheck: {
                resetCheck();
                // A retry goes back through the account check, not straight to authenticate.
                state = GplayVerifyState.GP_VERIFY_Starting;
            } 
            break;

        }
    }
    
    // ================================================================
    
    @Override
    public void onLicenseResult(LicenseResult res)
    {
        // A result that arrives outside the waiting state is logged but still stored, and it is
        // only acted on once the state is CheckingWaiting.
        if (state != GplayVerifyState.GP_VERIFY_CheckingWaiting) {
            logger.warn("Inconsistent state (not waiting) for cehck result");
        }
        
        licenseResult = res;
    }
    
    // ================================================================
    
    private void showDialog(LicenseErrorType errorType, boolean retryable)
    {          
        // Building and showing an AlertDialog has to happen on the UI thread, which is why update
        // hands dialog requests to runOnUiThread.
        AlertDialog.Builder msgBox = new AlertDialog.Builder(activity);
        
        LicenseRetryClickListener none = new LicenseRetryClickListener(this, this, retryable);
        LicenseQuitCancelListener cancel = new LicenseQuitCancelListener(this, this);
        
        switch (errorType) {

            // An unknown error type falls through to the generic unlicensed message.
            default:
            case ERROR_Undefined: {
                
                msgBox.setMessage(R.string.dialogGPlayUnlicensed_body_nogood);
            
            }
            break;
                
            case ERROR_NoGoogleAccounts:{
                
                msgBox.setMessage(R.string.dialogGPlayUnlicensed_body_noaccounts);

            }
            break;
            
            case ERROR_Rejected: {
                
                msgBox.setMessage(R.string.dialogGPlayUnlicensed_body_retry);
            
            }
            break;
        
        }

        // The Retry button is added only for retryable errors; the Quit button is always added.
        if (retryable) {
            msgBox.setPositiveButton(R.string.dialogGPlayUnlicensed_button_retry, none);
        }
        
        msgBox.setNegativeButton(R.string.dialogGPlayUnlicensed_button_quit, none);
        
        AlertDialog alert = msgBox.create();       
        // Touches outside the dialog do not dismiss it, and any other cancel, such as the back
        // key, goes to the quit-cancel listener.
        alert.setCanceledOnTouchOutside(false);
        alert.setOnCancelListener(cancel);
        
        alert.show();
    }
    
    // ================================================================
    
		
}
