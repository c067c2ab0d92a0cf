/*
 * Runs the startup compatibility checks as a state machine that advances one step per update call:
 * OS API level first, then free space in the app's files directory, then network connectivity. A
 * failed check posts a dialog to the UI thread and waits until userAcknowledged, diskSpaceOk or
 * retryRequested is set through its static setter. Acknowledging the OS warning shuts the activity
 * down, and the network check repeats after each retry. onAttach must run first, because it
 * supplies the activity and the BoboManager whose status text is shown during the checks.
 */
package com.ixvinor.MPG.SharedFrame.Display.PrimeFrags;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.R;
import unnamed.ExceptionLogger;
import unnamed.BoboManager;
import unnamed.LowDiskSpaceDialogRunnable;
import unnamed.NoNetworkDialogRunnable;
import unnamed.UnsupportedAosDialogRunnable;
import unnamed.CompatibilityState;
import unnamed.EmptyComponent;
import unnamed.NetworkMonitor;
import unnamed.UpdatableTask;
import unnamed.StartupState;

public class ActFrag_C01_CheckCompatibility extends Fragment implements UpdatableTask {
	
	private ActivityPrime activity; 
	BoboManager boboManager = null;
	private boolean attached = false;
	
	CompatibilityState state = CompatibilityState.COMPAT_Begin;
	
	private boolean userAcknowledged = false;
	private boolean diskSpaceOk = false;
	private boolean retryRequested = false;
	
	private final Logger logger = LoggerFactory.getLogger(getClass());
	public static Logger getLogger(ActFrag_C01_CheckCompatibility instance) { return instance.logger; }
	
	/**
	 * Static setters through which other classes set the waiting flags. Each returns the value it
	 * stored.
	 */
	public static boolean setUserAcknowledged(ActFrag_C01_CheckCompatibility instance, boolean value) { instance.userAcknowledged = value; return value; }
	public static boolean setDiskSpaceOk(ActFrag_C01_CheckCompatibility instance, boolean value) { instance.diskSpaceOk = value; return value; }
	public static boolean setRetryRequested(ActFrag_C01_CheckCompatibility instance, boolean value) { instance.retryRequested = value; return value; }
	
	/******************
	 * Overrides
	 ******************/
	
	@Override
	public void onAttach(Activity attachTarget) {
		super.onAttach(attachTarget);
		
		ExceptionLogger.log("FRAG_CheckCompatability");
		EmptyComponent.logMessage("AppFirstColdCompatCheck");
		
		activity = (ActivityPrime)attachTarget;
		
		boboManager = (BoboManager) activity.getWorker().getComponent(BoboManager.moduleId);
		
		attached = true;
		
	}
	
    /******************
     * Implementation UpdatableTask
     ******************/
	@Override
	public StartupState getNext() {
		return StartupState.STARTUP_CheckCompatibility;
	}

	@Override
	public boolean update(float dt) {
		
		boolean done = false;
		
		// Until onAttach has run, activity and boboManager are still null, so update does nothing
		// and reports not done.
		if(!attached) return done;
		
		// Each call handles one state and usually moves to the next. The happy path therefore
		// takes five calls: Begin, the OS check, the disk check, the network check, and
		// DoneSuccessfully, which is the only case that returns true.
		switch(state) {
		
			case COMPAT_Begin: {
				boboManager.setStatusTextRes(R.string.startupBobo_ConnectServer);
				boboManager.setStatusVisible(true);
				boboManager.setBusy(true);
				
				state = CompatibilityState.COMPAT_CheckOkayAosVer; 
			} break;
			
			case COMPAT_CheckOkayAosVer: {
				
				int sdkVer = Build.VERSION.SDK_INT;
				// API levels below 15 cannot continue. The only way out of the waiting state is
				// the user acknowledging, which leads to shutdown.
				if(sdkVer < 15) {
					
					logger.warn("Unsupported AOS version unsupported");
					
					state = CompatibilityState.COMPAT_AwaitAosVerUserAcknowldge;
					
					showAosVersionWarning();
					
				}
				else {
					state = CompatibilityState.COMPAT_CheckAvailDiskSpace;
				}
				
			} break;

			case COMPAT_AwaitAosVerUserAcknowldge: {
				if(userAcknowledged) {
					logger.trace("User acknowledged AOS version unsupported");
					
					// The state is switched before shutdown so later update calls land in a case
					// that just returns false instead of calling shutdown again.
					state = CompatibilityState.COMPAT_AwaitActivityFatality;
					activity.shutdown();
					
				}
			} break;
			
			case COMPAT_CheckAvailDiskSpace: {
				
				File dataDir = activity.getFilesDir();
				// With no files directory the free space can't be measured, so it is treated as
				// too little.
				if(dataDir == null) {
					state = CompatibilityState.COMPAT_AwaitUserAvailDiskSpace;
					showDiskSpaceWarning();
				}
				else {
					
					// 100 MiB: 100 * 1024 * 1024 = 104,857,600 bytes, small enough to compute in
					// int before it is widened to long.
					long minSizeBytes = 100 * 1024 * 1024;
					long freeSpace = dataDir.getFreeSpace();
					
					if(freeSpace < minSizeBytes) {
						state = CompatibilityState.COMPAT_AwaitUserAvailDiskSpace;
						showDiskSpaceWarning();
					}
					else {
						state = CompatibilityState.COMPAT_CheckNetworkConnection;
					}
					
				}
				
			} break;
			
			case COMPAT_AwaitUserAvailDiskSpace: {
				if(diskSpaceOk) {
					state = CompatibilityState.COMPAT_CheckNetworkConnection;
				}
			} break;
			
			case COMPAT_CheckNetworkConnection: {
				
				NetworkMonitor appContext = (NetworkMonitor) activity.getWorker().getComponent(NetworkMonitor.typeId);
				// Any connection type other than 0 counts as connected.
				boolean wifiUp = appContext.getConnectionType() != 0;
				
				if(!wifiUp) {
					state = CompatibilityState.COMPAT_AwaitUserNetworkRetry;
					// Cleared before the dialog is shown so a retry left over from an earlier
					// round cannot skip the wait.
					retryRequested = false;
					showNetworkRetryDialog();
				}
				else {
					logger.trace("Preliminary network connection test success.");
					state = CompatibilityState.COMPAT_DoneSuccessfully;
				}
				
			} break;
			
			case COMPAT_AwaitUserNetworkRetry: {
				
				if(retryRequested) {
					// Consumed here so one retry triggers exactly one new check. If that check
					// fails, the dialog is shown again.
					retryRequested = false;
					state = CompatibilityState.COMPAT_CheckNetworkConnection;
				}
				
			} break;
			
			case COMPAT_AwaitActivityFatality: {
				return done;
			}
		
			case COMPAT_DoneSuccessfully: {
				
				// Hides the busy status shown in Begin before reporting completion.
				boboManager.setBusy(false);
				boboManager.setStatusVisible(false);
				boboManager.setStatusText("");
				
				done = true;
			} break;
			
			default: {
				logger.warn("Unrecognized state: " + state);
			} break;
			
		}
		
		return done;
		
	}
	
	private void showAosVersionWarning() {
		UnsupportedAosDialogRunnable aosDialog = new UnsupportedAosDialogRunnable(this, this, activity);
		activity.runOnUiThread(aosDialog);
	}
	
	private void showDiskSpaceWarning() {
		LowDiskSpaceDialogRunnable diskDialog = new LowDiskSpaceDialogRunnable(this, this, activity);
		activity.runOnUiThread(diskDialog);
	}
	
	private void showNetworkRetryDialog() {
		NoNetworkDialogRunnable notifyWifi = new NoNetworkDialogRunnable(this, this, activity);
		activity.runOnUiThread(notifyWifi);
	}
    
}
