/*
 * Shows a splash with its own layout, fade-in animation and listeners, following the same timing
 * rules as the Tapzen branding fragment. update accumulates dt and, once 0.6 has passed, returns
 * true when exitRequested or readyToExit is set. Unlike that fragment it opens nothing when it
 * finishes. Returning true is its only effect, so the caller decides what comes next.
 */
package com.ixvinor.MPG.SharedFrame.Display.PrimeFrags;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.R;
import unnamed.ExceptionLogger;
import unnamed.BrandingNamcoAnimationListener;
import unnamed.BrandingNamcoTouchListener;
import unnamed.EmptyComponent;
import unnamed.UpdatableTask;
import unnamed.StartupState;

public class ActFrag_A02_BrandingNamco extends Fragment implements UpdatableTask {
	
	/**
	 * Assigned only from outside this class. update reads these flags but never clears them, so
	 * once set they stay set.
	 */
	public boolean readyToExit = false;
	public boolean exitRequested = false;
	
	private float elapsed = 0.0f;
	private ImageView splashImage;
	
	private final Logger logger = LoggerFactory.getLogger(getClass());
	public static Logger getLogger(ActFrag_A02_BrandingNamco instance) { return instance.logger; }
	
	/******************
	 * Overrides
	 ******************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
    	
    	logger.trace("Splashing");
    	
    	ExceptionLogger.log("FRAG_BRANDING_NAMCO");
    	
    	EmptyComponent.logMessage("AppFirstColdBranding");
    	
		View result = inflater.inflate(R.layout.mpg_actfrag_startup_a02_splash, container, false);
        
        initSplash(result);
        
        return result;
        
    }
    
    /******************
	 * Implementation UpdatableTask
	 ******************/
    
    @Override
    public StartupState getNext() {
    	return StartupState.STARTUP_ShowSplashTapzen;
    }

	@Override
	public boolean update(float dt) { 
		boolean done = false;
		elapsed += dt;
		
		// Until elapsed reaches 0.6 the flags are ignored. A request made early is therefore
		// honoured on the first call after the threshold rather than lost.
		if(noReadyToLeaveYet()) return false;
		
		if(exitRequested) {
			done = true;
		}
		else if(readyToExit && allowedToLeave()) {
			done = true;
		}
		
		return done;
		
	}
	
    /******************
     * Private Methods
     ******************/
	
    private void initSplash(View splashView) {
    	
    	Activity parentActivity = this.getActivity();
    	
    	// Configure Touch Listener
    	splashImage = (ImageView)splashView.findViewById(R.id.splash_ivSplashImage);
    	BrandingNamcoTouchListener taply = new BrandingNamcoTouchListener(this);
    	splashImage.setOnTouchListener(taply);
    	
    	// Configure Animation
    	Animation splashFadeAnim = AnimationUtils.loadAnimation(parentActivity, R.anim.mpg_namco_anim_splash_fadein);
    	// The listener receives this fragment and is attached before startAnimation, so it is in
    	// place when the animation begins.
    	splashFadeAnim.setAnimationListener(new BrandingNamcoAnimationListener(this));
    	
    	splashImage.startAnimation(splashFadeAnim);
    	
    }
    
    private boolean noReadyToLeaveYet() {
    	return elapsed < 0.6f;
    }
    
    private boolean allowedToLeave() {
    	return elapsed >= 0.6f;
    }
}
