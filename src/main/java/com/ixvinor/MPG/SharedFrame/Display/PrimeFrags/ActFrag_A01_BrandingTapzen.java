/*
 * Shows a splash image that fades in, and uses update to report when startup may move on. The
 * caller drives update with elapsed time. Once 0.6 of accumulated time has passed, update finishes
 * as soon as exitRequested or readyToExit is set, and then posts a SplashShowTask to the UI
 * thread. Nothing in this class sets those two public flags. The touch and animation listeners
 * built in initSplash are handed this fragment.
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

import com.ixvinor.MPG.SharedFrame.ActivityPrime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.R;
import unnamed.ExceptionLogger;
import unnamed.SplashShowTask;
import unnamed.SplashAnimationListener;
import unnamed.BrandingTapzenTouchListener;
import unnamed.EmptyComponent;
import unnamed.UpdatableTask;
import unnamed.StartupState;

public class ActFrag_A01_BrandingTapzen extends Fragment implements UpdatableTask {
	
	/**
	 * These are public so code outside this class can set them. exitRequested lets the splash end
	 * without waiting for readyToExit.
	 */
	public boolean readyToExit = false;
	public boolean exitRequested = false;
	
	/**
	 * Sum of every dt passed to update. It is never reset, so once the 0.6 threshold is crossed it
	 * stays crossed.
	 */
	private float elapsed = 0.0f;
	private ImageView splashImage;
	
	private final Logger logger = LoggerFactory.getLogger(getClass());
	public static Logger getLogger(ActFrag_A01_BrandingTapzen instance) { return instance.logger; }
	
	/******************
	 * Overrides
	 ******************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	logger.trace("Splashing");
    	
    	ExceptionLogger.log("FRAG_BRANDING_TAPZEN");
    	EmptyComponent.logMessage("AppFirstColdBranding");
    	
		View result = inflater.inflate(R.layout.mpg_actfrag_startup_a01_splash, container, false);
        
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
		
		// Nothing can finish before elapsed reaches 0.6. With dt of 0.25 per call, calls one and
		// two return false whatever the flags say, and the third call (elapsed 0.75) is the first
		// that can return true.
		if(noReadyToLeaveYet()) return false;
		
		if(exitRequested) {
			// exitRequested is checked first, so it wins when both flags are set.
			done = true;
			openMainActivity();
		}
		else if(readyToExit && allowedToLeave()) {
			done = true;
			openMainActivity();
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
    	BrandingTapzenTouchListener taply = new BrandingTapzenTouchListener(this);
    	splashImage.setOnTouchListener(taply);
    	
    	// Configure Animation
    	Animation splashFadeAnim = AnimationUtils.loadAnimation(parentActivity, R.anim.mpg_anim_splash_fadein);
    	splashFadeAnim.setAnimationListener(new SplashAnimationListener(this));
    	
    	splashImage.startAnimation(splashFadeAnim);
    	
    }
    
    private boolean noReadyToLeaveYet() {
    	return elapsed < 0.6f;
    }
    
    private boolean allowedToLeave() {
    	return elapsed >= 0.6f;
    }
    
    private void openMainActivity() {
    	ActivityPrime activity = (ActivityPrime)getActivity();
    	// runOnUiThread runs the task at once if the caller is already on the UI thread, and
    	// otherwise posts it there.
    	activity.runOnUiThread(new SplashShowTask(this, activity));
    }
}
