/*
 * Runs the queued auto sign-in work as a startup step that a caller advances by calling update
 * repeatedly. The first call shows a busy status. The following calls hand each time budget to the
 * sign-in queue until it reports that everything is consumed. The last call clears the status and
 * returns true.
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

import unnamed.ActivityEvent;
import unnamed.AutoSigninTaskQueue;
import unnamed.BoboManager;
import unnamed.EmptyComponent;
import unnamed.ExceptionLogger;
import unnamed.ExpansionFlowPhase;
import unnamed.StartupSequencer;
import unnamed.R;
import unnamed.StartupState;
import unnamed.UpdatableTask;

/**
 * Fragment for running auto-signin module tasks.
 */
public class ActFrag_M01_PerformAutoSignin extends Fragment implements UpdatableTask {
	private boolean attached = false;
	private BoboManager startupReporter = null;
	private AutoSigninTaskQueue registryTask = null;
	private ExpansionFlowPhase state = ExpansionFlowPhase.FRAGFLOW_Init;
	protected final Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    	logger.trace("Auto signin fragment processing");
    	ExceptionLogger.log("FRAG_PerformAutoSignin");
    	EmptyComponent.logMessage("AppFirstColdAutoSignins");

        final View v = inflater.inflate(R.layout.mpg_actfrag_startup_m01_autosignin, container, false);
        return v;
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ActivityEvent startupActivity = ((ActivityPrime)activity).getWorker();
        StartupSequencer facebookModule = (StartupSequencer)startupActivity.getComponent(StartupSequencer.sequencerTag);
        // The queue and the reporter are fetched once, on attach. update depends on both, which is
        // why it checks attached first.
        registryTask = facebookModule.takeSigninRegistry();
        startupReporter = (BoboManager)startupActivity.getComponent(BoboManager.moduleId);
        attached = true;
    }
    
	@Override
	public StartupState getNext() {
		return StartupState.STARTUP_PerformAutoSignin;
	}
	
	@Override
	public boolean update(float maxSeconds) {
		boolean complete = false;
		// Before onAttach both components are null, so update only reports unfinished.
		if (!attached)
			return complete;

		switch (state) {
		case FRAGFLOW_Init:
			logger.trace("Auto sign-in chunk processing initializing");
			startupReporter.setBusy(true);
			startupReporter.setStatusTextRes(R.string.startupBobo_ActivateServices);
			startupReporter.setStatusVisible(true);
			state = ExpansionFlowPhase.FRAGFLOW_ProcessRegistry;
			break;

		case FRAGFLOW_ProcessRegistry:
			// maxSeconds is passed on as this call's time budget. A false result means work
			// remains, and the next update continues it.
			final boolean consumed = registryTask.process(this, maxSeconds);
			if (consumed)
				state = ExpansionFlowPhase.FRAGFLOW_Done;
			break;

		case FRAGFLOW_Done:
			logger.trace("Auto sign-in wrapping up");
			startupReporter.setBusy(false);
			startupReporter.setStatusVisible(false);
			startupReporter.setStatusText("");
			// The phase stays at Done, so later calls reset the status again and keep returning
			// true.
			complete = true;
			break;

		default:
			logger.warn("Unrecognized state: " + state);
			break;

		}
				
		return complete;
	}
}
