/*
 * Runs the optional Google sign-in startup step as a state machine, moving one state per
 * update(dt) call. onAttach gets the sign-in controller, its settings and the session from the
 * Play service component; the settings are loaded there and saved on detach. The first tick ends
 * the step at once if the player signed out explicitly, or on the first cold start, which is
 * recorded in the settings. Otherwise it shows a status message, starts the controller, polls
 * advance(dt) until it reports completion, stops it, and clears the busy flag and status.
 */
package com.ixvinor.MPG.SharedFrame.Display.PrimeFrags;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.BoboManager;
import unnamed.ExceptionLogger;
import unnamed.EmptyComponent;
import unnamed.GPlusSignInController;
import unnamed.GooglePlayService;
import unnamed.GoogleSignInManager;
import unnamed.R;
import unnamed.ShowPolicy;
import unnamed.SignInSettings;
import unnamed.SigninFragmentState;
import unnamed.StartupState;
import unnamed.UpdatableTask;
import unnamed.Worker;

public class ActFrag_G07_GoogleSignin extends Fragment
    implements UpdatableTask
{
    private ActivityPrime activity = null;
    
    /**
     * update returns false until onAttach has filled in every component reference below.
     */
    private boolean attached = false;
    
    private GooglePlayService licenseManager = null;
	private BoboManager settingsStore = null;
    
    /**
     * Each update call handles one state, so a transition set in one tick runs on the next.
     */
    private SigninFragmentState state = SigninFragmentState.FRAGSTAT_Starting;
    private GoogleSignInManager signinSession = null;
    
    private GPlusSignInController signinClient = null;
    private SignInSettings signinHelper = null;    
    
    // ||||||||||||||||||||||||||||||||||||||||
    
    private final Logger logger = LoggerFactory.getLogger(getClass());

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {  
        logger.trace("GPlus Signin");  
        ExceptionLogger.log("FRAG_GoogleSignin"); 
        
        EmptyComponent.logMessage("AppFirstColdGPlusSignIn");
        
        return inflater.inflate(R.layout.mpg_actfrag_startup_g07_gplusstuff, container, false); 
    }
	
    @Override
    public void onAttach(Activity act)
    { 
        super.onAttach(act); 
        activity = (ActivityPrime)act; 
        
        Worker worker = activity.getWorker();

        licenseManager = (GooglePlayService)worker.getComponent(GooglePlayService.typeId); 
        settingsStore = (BoboManager)worker.getComponent(BoboManager.moduleId);
         
        // -----------------------
        
        signinClient = licenseManager.getState();
        signinHelper = signinClient.getSettings();
        // Loaded here so that the first update tick can read isExplicitSignOut and
        // signInSuppressed.
        signinHelper.load();
        
        signinSession = licenseManager.getPresence().getGplusClient();
        
        // -----------------------
        
        attached = true;
    }
    
    @Override
    public void onDetach()
    {
        super.onDetach();
        
        // Writes the sign-in settings back; this relies on onAttach having set signinHelper.
        signinHelper.save();
    }

    // ================================================================
    
	@Override
	public StartupState getNext() { 
		// The startup state this task reports to the caller when asked for the next state.
		return StartupState.STARTUP_ObtainGPlusSignin;
	}

    @Override
    public boolean update(float dt)
    {
        if (!attached) {
            return false;
        }
        
        // -----------------------
        
        boolean stateDone = false;
        
        switch (state)
        {          
            case FRAGSTAT_Starting: 
            {
                // always skip if player sent away 
                if (signinHelper.isExplicitSignOut()) {                    
                    logger.trace("User explicitly signed out - bypassing auto-connect prompting");
                    stateDone = true;
                }
                // skip on the first cold start, but remember that it has happened
                else if (!signinHelper.signInSuppressed) {
                    logger.trace("Deferring signin first coldstart");
                    // Saved right away, so the "first cold start already seen" mark is kept even
                    // if onDetach never runs.
                    signinHelper.signInSuppressed = true;
                    signinHelper.save();
                    stateDone = true;                    
                }
                else {                    
                    // Busy flag and status text are shown only when a sign-in attempt will
                    // actually be made; FRAGSTAT_Finished resets them.
                    settingsStore.setBusy(true);
                    settingsStore.setStatusTextRes(R.string.startupBobo_AutoSignInGoogle);
                    settingsStore.setStatusVisible(true);                    
                    
                    state = SigninFragmentState.FRAGSTAT_SigninInit;
                }                
            }            
            break;
                
            case FRAGSTAT_SigninInit: {  
                // always used interactive
                signinSession.setInteractive(true);
                
                // launch non-interactive signin
                signinClient.start(ShowPolicy.Show_Never);
                
                state = SigninFragmentState.FRAGSTAT_SigninWait;
            }   
            break;
            
            case FRAGSTAT_SigninWait: {
                // advance processing of signin session
                if (signinClient.advance(dt)) {
                    // The step stays in SigninWait, calling advance with each frame's dt, until
                    // advance returns true.
                    state = SigninFragmentState.FRAGSTAT_SigninDone;
                }                
            }
            break;
            
            case FRAGSTAT_SigninDone: {  
                // The controller is stopped and the session put back to non-interactive before the
                // step is finished.
                signinClient.stop();
                signinSession.setInteractive(false);      
                
                state = SigninFragmentState.FRAGSTAT_Finished;
            }  
            break;
            
            
            case FRAGSTAT_Finished: { 
                
                settingsStore.setBusy(false);
                settingsStore.setStatusVisible(false);    
                // The status text is cleared as well as hidden, so no sign-in message is left for
                // later startup steps.
                settingsStore.setStatusText("");

                stateDone = true;
            }  
            break;
            
            default:{
                // An unexpected state is only logged and returns false, so the step never finishes
                // from here.
                logger.warn("Unrecognized state: " + state);
            } break;
            
        }
        
        return stateDone;
    }

	
    // ================================================================
    

	
}
