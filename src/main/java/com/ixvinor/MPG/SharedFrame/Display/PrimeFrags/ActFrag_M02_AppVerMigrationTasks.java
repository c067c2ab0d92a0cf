/*
 * Runs queued version-migration work as a startup step. update shows a busy status on its first
 * call, then hands each call's time budget to the migration queue. When the queue reports it is
 * consumed, update clears the status and returns true. migrationStarted records whether the status
 * is currently shown.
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
import unnamed.BoboManager;
import unnamed.EmptyComponent;
import unnamed.ExceptionLogger;
import unnamed.StartupSequencer;
import unnamed.R;
import unnamed.MigrationQueue;
import unnamed.StartupState;
import unnamed.UpdatableTask;

/**
 * Fragment for running migration module tasks.
 */
public class ActFrag_M02_AppVerMigrationTasks extends Fragment implements UpdatableTask {
	private boolean attached = false;
	private BoboManager startupReporter = null;
	private boolean migrationStarted = false;
	private MigrationQueue migrationTask = null;
	protected final Logger logger = LoggerFactory.getLogger(getClass());
    
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    	logger.trace("Performing migration processing");
    	ExceptionLogger.log("FRAG_AppVerMigrationTasks");
    	EmptyComponent.logMessage("AppFirstColdVerMigration");
        final View v = inflater.inflate(R.layout.mpg_actfrag_startup_m02_migratories, container, false);
        return v;
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ActivityEvent startupActivity = ((ActivityPrime)activity).getWorker();
        StartupSequencer facebookModule = (StartupSequencer)startupActivity.getComponent(StartupSequencer.sequencerTag);
        // The queue is fetched once on attach. update reads it and the reporter, so it returns
        // false until attached is set.
        migrationTask = facebookModule.takeMigratorRegistry();
        startupReporter = (BoboManager)startupActivity.getComponent(BoboManager.moduleId);
        attached = true;
    }
    
	@Override
	public StartupState getNext() {
		return StartupState.STARTUP_AppVerMigration;
	}
	
	@Override
	public boolean update(float maxSeconds) {
		if (!attached)
			return false;

		if (!migrationStarted) {
			startupReporter.setBusy(true);
			startupReporter.setStatusTextRes(R.string.startupBobo_AppVerMigrations);
			startupReporter.setStatusVisible(true);
			migrationStarted = true;
		}

		// process is called on every update, including the first, and false means work remains for
		// a later call.
		final boolean consumed = migrationTask.process(this, maxSeconds);
		if (consumed) {
			if (migrationStarted) {
				startupReporter.setBusy(false);
				startupReporter.setStatusVisible(false);
				startupReporter.setStatusText("");
				// Because the flag is cleared, an update after true would show the status again
				// and call process once more.
				migrationStarted = false;
			}
			return true;
		}

		return false;
	}
}
