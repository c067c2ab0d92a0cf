/*
 * Uses GoogleApiAvailability to check that Google Play services are usable before startup
 * continues, as a state machine advanced one step per update call. On success it marks the
 * GooglePlayService presence active and finishes on the next call. A user-resolvable error posts
 * an error dialog and registers this fragment for the matching activity result; once any result
 * arrives, the whole query starts again. Other errors post an unfixable-error dialog and shut the
 * activity down after acknowledgement. onAttach must run before update does anything, since it
 * fetches the GooglePlayService component and sets started.
 */
package com.ixvinor.MPG.SharedFrame.Display.PrimeFrags;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ixvinor.MPG.SharedFrame.ActivityPrime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.R;
import unnamed.ExceptionLogger;
import unnamed.GplayUnfixableDialogRunnable;
import unnamed.GoogleApiErrorDialogRunnable;
import unnamed.LicenseVerifyState;
import unnamed.EmptyComponent;
import unnamed.GooglePlayService;
import unnamed.UpdatableTask;
import unnamed.StartupState;
import unnamed.ActivityResultHandler;

public class ActFrag_G01_CheckGplayInstallVersion extends Fragment implements UpdatableTask, ActivityResultHandler {
	
	private LicenseVerifyState state = LicenseVerifyState.VERIFY_InitialQuery;
	/**
	 * Request code under which this fragment is attached to and detached from the platform's
	 * result handlers. onActivityResult does not compare against it.
	 */
	private static final int GOOGLE_APPSTORE_UPDATE_REQUEST = 205524992;
	private boolean started = false;
	private GooglePlayService gplayService = null;
	
	/**
	 * Holds the resolvable ConnectionResult code from the last query so it can be handed to the
	 * error dialog. resetState sets it back to 0.
	 */
	private int errorCode = 0;
	private boolean dialogResponded = false;
	
	private boolean unrecoverableAcknowledged = false;
	
	private final Logger logger = LoggerFactory.getLogger(getClass());
	public static Logger getLogger(ActFrag_G01_CheckGplayInstallVersion instance) { return instance.logger; }
	
	/**
	 * Static setters that let other classes set the response flags. Each returns the value it
	 * stored.
	 */
	public static boolean setUnrecoverableAcknowledged(ActFrag_G01_CheckGplayInstallVersion instance, boolean value) { instance.unrecoverableAcknowledged = value; return value; }
	public static boolean setDialogResponded(ActFrag_G01_CheckGplayInstallVersion instance, boolean value) { instance.dialogResponded = value; return value; }
	
    /******************
     * Overrides
     ******************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
		logger.trace("Google Play Version Checks");
		
		ExceptionLogger.log("FRAG_CheckGPlayVersion");
		
		EmptyComponent.logMessage("AppFirstColdGPlayServicesVersion");
    	
    	View result = inflater.inflate(R.layout.mpg_actfrag_startup_g01_gplaycheck, container, false);
        return result;
        
    }
    
    @Override
    public void onAttach(Activity attachTarget) {
    	super.onAttach(attachTarget);
    	
    	ActivityPrime activity = (ActivityPrime)attachTarget;
    	gplayService = (GooglePlayService) activity.getWorker().getComponent(GooglePlayService.typeId);
    	
    	gplayService.checkPresence();
    	
    	started = true;
    	
    }
    
    /******************
     * Implementation UpdatableTask
     ******************/
    @Override
    public StartupState getNext() {
    	return StartupState.STARTUP_CheckGplayVersionInstall;
    }
    
    @Override
    public boolean update(float dt) {
    	
    	// started is set only at the end of onAttach, after gplayService exists, so earlier calls
    	// return false.
    	if(!started) return false;
    	
    	boolean done = false;
    	
    	GoogleApiAvailability gplayQuery = GoogleApiAvailability.getInstance();
    	
    	
    	switch(state) {
    	
    		case VERIFY_InitialQuery: {
        		
    	    	int result = gplayQuery.isGooglePlayServicesAvailable(getActivity().getApplicationContext());
    	    	// Happy path: the first call moves to CompleteSuccess and the second call returns
    	    	// true.
    	    	if(result == ConnectionResult.SUCCESS) {
    	    		
    	    		logger.trace("GPlay Version is reported to be compatible");
    	    		
    	    		gplayService.getPresence().setActive(true);
    	    		state = LicenseVerifyState.VERIFY_CompleteSuccess;
    	    	}
    	    	else {
    	    		
    	    		String errorString = gplayQuery.getErrorString(result);
    	    		logger.warn("Additional recovery processing required: " + errorString);
    	    		
    	    		// A resolvable code is only recorded here. The prompt is made on the next
    	    		// call, in the following state.
    	    		if(gplayQuery.isUserResolvableError(result)) {
    	    			this.errorCode = result;
    	    			state = LicenseVerifyState.VERIFY_Recovery_PromptUserForRecovery;
    	    		}
    	    		else {
    	    			
    	    			logger.warn("Unrecoverable error state (apparently) - Prompting about it");
    	    			showUnrecoverableError();
    	    			
    	    			// Waits for unrecoverableAcknowledged. No path leads from here back to the
    	    			// query.
    	    			state = LicenseVerifyState.VERIFY_NoRecovery_WaitForUserAcknowledgeOfUnrecoverableError;
    	    			
    	    		}
    	    	}
    			
    		} break;
        		
			case VERIFY_Recovery_PromptUserForRecovery: {
				
				ActivityPrime activity = (ActivityPrime)getActivity();
				// The listener is registered before the dialog is posted, so an early result still
				// reaches onActivityResult.
				activity.getPlatform().attachHandler(GOOGLE_APPSTORE_UPDATE_REQUEST, this);
				
				// The state moves on before the dialog is posted, so later update calls wait
				// instead of posting the dialog again.
				state = LicenseVerifyState.VERIFY_Recovery_WaitForDialogResponse;
				
				GoogleApiErrorDialogRunnable errorDialog = new GoogleApiErrorDialogRunnable(this, this, activity, errorCode);
				activity.runOnUiThread(errorDialog);
				
			} break;
			
			case VERIFY_Recovery_WaitForDialogResponse: {
				if(dialogResponded) {
					
					ActivityPrime activity = (ActivityPrime)getActivity();
					activity.getPlatform().detachHandler(GOOGLE_APPSTORE_UPDATE_REQUEST, this);
					
					// Detaching and then resetting sends the check back to InitialQuery, so
					// availability is queried afresh after the user's action. The loop repeats
					// until the query succeeds or hits a non-resolvable error.
					resetState();
					
				}
			} break;
			
			case VERIFY_NoRecovery_WaitForUserAcknowledgeOfUnrecoverableError: {
				if(unrecoverableAcknowledged) {
					ActivityPrime activity = (ActivityPrime)getActivity();
					activity.shutdown();
				}
			} break;
			
			case VERIFY_CompleteSuccess: {
				done = true;
			} break;
			
			default: {
				logger.warn("Unhandled state: " + state);
			} break;
    	
    	}
    	
    	return done;
    	
    }
    
    /******************
     * Private Methods
     ******************/
    
    private void resetState() {
    	// Clears every response flag so a stale response from the previous round cannot skip the
    	// next wait.
    	errorCode = 0;
    	dialogResponded = false;
    	unrecoverableAcknowledged = false;
    	state = LicenseVerifyState.VERIFY_InitialQuery;
    }
    
    /******************
     * Request/Respond Methods
     ******************/
	
	@Override
	public void onActivityResult(int request, int resultCode, Intent data) {
		// Any result delivered to this handler counts as a response, whatever resultCode is. The
		// data intent is ignored, and the next availability query decides success.
		dialogResponded = true;
		logger.trace("Result from AuthDialog Query: " + resultCode);
	}
	
	private void showUnrecoverableError() {
		
		Activity activity = getActivity();
		GplayUnfixableDialogRunnable unfixDialog = new GplayUnfixableDialogRunnable(this, this, activity);
		activity.runOnUiThread(unfixDialog);
		
	}
	
}
