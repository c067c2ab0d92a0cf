/*
 * Hosts the game's Cocos2d-x GL surface as the final startup step. onCreateView inflates the
 * layout and finds the GL view, then hands the layout and view to the game view manager. It then
 * hides the startup logo and starts the game through a DeferredVistaRunnable. update always
 * returns false, so this step never reports itself finished to its caller.
 */
package com.ixvinor.MPG.SharedFrame.Display.PrimeFrags;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.ActivityEvent;
import unnamed.BoboManager;
import unnamed.DeferredVistaRunnable;
import unnamed.EmptyComponent;
import unnamed.ExceptionLogger;
import unnamed.GameViewManager;
import unnamed.R;
import unnamed.StartupState;
import unnamed.UpdatableTask;

/**
 * Fragment for displaying OpenGL vistas.
 */
public class ActFrag_Z99_GameVista extends Fragment implements UpdatableTask {	
	private boolean attached = false;
	private GameViewManager vistaHost;
	private BoboManager startupReporter = null;
	private final Logger logger = LoggerFactory.getLogger(getClass());

	Cocos2dxGLSurfaceView glView;
	FrameLayout rootLayout;
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		logger.trace("Initializing Game Vista - Let's get ready to rummmmmble!");
		ExceptionLogger.log("FRAG_RunningTheMainGame");
    	EmptyComponent.logMessage("AppFirstColdMainGameLoadSplash");
		// The components are looked up through getActivity, which the fragment lifecycle attaches
		// before onCreateView runs.
		final ActivityEvent startupActivity = ((ActivityPrime)getActivity()).getWorker();
        vistaHost = (GameViewManager)startupActivity.getComponent(GameViewManager.moduleId);
        startupReporter = (BoboManager)startupActivity.getComponent(BoboManager.moduleId);
        final View parentView = inflater.inflate(R.layout.mpg_actfrag_maingame, container, false);
		
		bindGlView(parentView);
		
		rootLayout = (FrameLayout)parentView.findViewById(R.id.game_layRoot);
		vistaHost.setupGameView(ActFrag_Z99_GameVista.this, parentView, rootLayout, glView);
		startupReporter.hideLogo();
	    launchGame();

		return parentView;
	}
		
	private void bindGlView(final View view){
		glView = (Cocos2dxGLSurfaceView)view.findViewById(R.id.game_oglCocosdxGLSurfaceView);
    	// The result is logged only when warn logging is enabled. A missing view leaves glView
    	// null, and setupGameView receives it as null.
    	if(logger.isWarnEnabled() == true){
    		if (glView != null)
				logger.trace("Located CC UI controls");
    		else if (glView == null)
				logger.warn("Failed to locate CC GL control");
    	}
    }
	
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
		attached = true;  
    }
    
	@Override
	public StartupState getNext() {
		return StartupState.STARTUP_RunningOfTheMainGame;
	}
	
	@Override
	public boolean update(float maxSeconds) {
		return false;
	}
		
	private void launchGame() {
		ActivityPrime activity = (ActivityPrime)getActivity();
		// runOnUiThread runs the runnable at once when the caller is already on the UI thread, as
		// onCreateView is. In that case the game start happens before this view is returned.
		activity.runOnUiThread(new DeferredVistaRunnable(this, activity));
	}

}
