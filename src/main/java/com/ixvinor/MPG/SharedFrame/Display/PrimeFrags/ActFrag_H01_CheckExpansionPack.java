/*
 * Runs the expansion-pack startup step as a state machine that a caller advances by calling update
 * repeatedly until it returns true. Each call makes at most one transition. If standalone (SAM)
 * mode is on, the step finishes at once. Otherwise it checks the packs, downloads the main file if
 * the check fails, waits for the downloader, then asks the mount manager to mount and waits for
 * its callback. Mount callbacks write flowState directly, download state and progress are handed
 * to runnables run on the UI thread, and failures show a modal dialog and park the machine in a
 * waiting state.
 */
package com.ixvinor.MPG.SharedFrame.Display.PrimeFrags;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.ixvinor.MPG.SharedFrame.ActivityPrime;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.ActivityEvent;
import unnamed.BoboManager;
import unnamed.ChassisController;
import unnamed.DownloadCallback;
import unnamed.EmptyComponent;
import unnamed.ExceptionLogger;
import unnamed.ExpansionFlowState;
import unnamed.ExpansionMountManager;
import unnamed.ExpansionPackDismissListener;
import unnamed.ExpansionProgressRunnable;
import unnamed.ExpansionStatusRunnable;
import unnamed.GooglePlayService;
import unnamed.R;
import unnamed.LicenseManager;
import unnamed.MountCallback;
import unnamed.MountResult;
import unnamed.StartupState;
import unnamed.UpdatableTask;
import unnamed.XpkDownloader;

/**
 * Fragment for mounting Android CC/ZIP packs for apps that split application binary from assets.
 */
public class ActFrag_H01_CheckExpansionPack extends Fragment implements MountCallback, DownloadCallback, UpdatableTask {
	private ActivityPrime activity = null;
	private boolean attached = false;
	private ExpansionMountManager expansionMounter = null;
	private BoboManager startupReporter = null;
	private ProgressBar progressBar = null;
	private GooglePlayService googlePlayService;
	
	/**
	 * Current step of the machine. Only update and the two mount callbacks change it, and it
	 * starts at the standalone check.
	 */
	private ExpansionFlowState flowState = ExpansionFlowState.FRAGFLOW_CheckUsingStandaloneApk;
	protected final Logger logger = LoggerFactory.getLogger(getClass());
	public static ActivityPrime getActivityOf(ActFrag_H01_CheckExpansionPack f) { return f.activity; }

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    	ExceptionLogger.log("FRAG_MountExpansionPacks");
    	EmptyComponent.logMessage("AppFirstColdArchiveAttach");
		final View v = inflater.inflate(R.layout.mpg_actfrag_startup_h01_xpkdownload, container, false);
		progressBar = (ProgressBar)v.findViewById(R.id.xpkProgress);

		progressBar.setIndeterminate(false);
		progressBar.setMax(100);
		progressBar.setProgress(0);
		progressBar.setVisibility(View.GONE);

		return v;
	}
	
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (ActivityPrime) super.getActivity();

		ActivityEvent startupActivity = this.activity.getWorker();
		expansionMounter = (ExpansionMountManager) startupActivity.getComponent(ExpansionMountManager.TAG_ID);
		googlePlayService = (GooglePlayService) startupActivity.getComponent(GooglePlayService.typeId);
		startupReporter = (BoboManager) startupActivity.getComponent(BoboManager.moduleId);

        attached = true;
    }
	
	@Override
	public StartupState getNext() {
		return StartupState.STARTUP_CheckGoogleExpansionPacks;
	}
		
	public void hideProgress(int state) {
		progressBar.setVisibility(View.GONE);
	}


	@Override
	public void onDownloadState(int newState) {
		// Only terminal states are forwarded: STATE_COMPLETED or any code in the contiguous
		// failure range from STATE_FAILED_UNLICENSED to STATE_FAILED. Every other downloader state
		// is ignored here.
		if(newState == IDownloaderClient.STATE_COMPLETED || (newState >= IDownloaderClient.STATE_FAILED_UNLICENSED && newState <= IDownloaderClient.STATE_FAILED)) {
			ActivityPrime activity = (ActivityPrime)getActivity();
			ExpansionStatusRunnable runnable = new ExpansionStatusRunnable(this, this, newState);
			activity.runOnUiThread(runnable);
		}
	}

	public void updateProgress(DownloadProgressInfo progress) {
		progressBar.setVisibility(View.VISIBLE);
		// Turns the byte counts into a rounded percent for the 0..100 bar. For example, 1 of 3
		// bytes gives 33.33 + 0.5, truncated to 33, and 2 of 3 gives 67.17, truncated to 67.
		progressBar.setProgress((int) (progress.mOverallProgress * 100.0 / progress.mOverallTotal + 0.5));
	}
	
	@Override
	public void onDownloadProgress(DownloadProgressInfo progress) {			
		ActivityPrime activity = (ActivityPrime)getActivity();
		ExpansionProgressRunnable runnable = new ExpansionProgressRunnable(this, this, progress);
		activity.runOnUiThread(runnable);
	}
	
	@Override
	public void onDownloadComplete() {
		//nothing to do here, flow driven via update()
	}
	
	@Override
	public boolean update(float deltaTime) {
		boolean complete = false;
		// Before onAttach has run, the components are still null, so the machine stays put and
		// reports unfinished.
		if (!attached)
			return complete;
		
		switch (flowState) {
		case FRAGFLOW_CheckUsingStandaloneApk:
			// update returns true here without touching the status reporter, so there is no busy
			// state to undo.
			if (expansionMounter.isSamEnabled()) {
				logger.trace("SAM enabled - skipping xpk checks");
				return true;
			}
			
			startupReporter.setBusy(true);
			startupReporter.setStatusTextRes(R.string.startupBobo_XpkCheck);
			startupReporter.setStatusVisible(true);
			flowState = ExpansionFlowState.FRAGFLOW_CopyDevXpk;
			break;
		
		case FRAGFLOW_CopyDevXpk:						
			// No copy is performed; this state only moves on to the presence check one update
			// later.
			flowState = ExpansionFlowState.FRAGFLOW_AreXpksCheckPresence;
			break;
			
		case FRAGFLOW_AreXpksCheckPresence:
			// The license check only logs and does not change the path taken.
			verifyLicense();
			// The branch follows xpksPresent, which is the mount manager's space check. When it is
			// false a download is tried, and if there is no main file name the machine goes
			// straight to the failure dialog.
			if (xpksPresent())
				flowState = ExpansionFlowState.FRAGFLOW_MountXpksBegin;
			else if (startDownload()) {
				flowState = ExpansionFlowState.FRAGFLOW_XpkDownloadWait;
				startupReporter.setStatusTextRes(R.string.startupBobo_XpkDownload);
				boolean isServiceConnected = ((XpkDownloader)((ActivityPrime)getActivity()).getWorker().getComponent(XpkDownloader.classId)).isConnected();
				if(isServiceConnected) {
					logger.trace("Downloader Service Connected");
				} else {
					logger.warn("Downloader Service NOT Connected");
				}
			}
			else
				flowState = ExpansionFlowState.FRAGFLOW_XpkDownloadFailure;
			break;
			
		case FRAGFLOW_XpkDownloadWait:
			// The wait state polls the downloader on each call, using the same completed and
			// failure-range test as onDownloadState. Any other state keeps waiting.
			int downloaderState = ((XpkDownloader)activity.getWorker().getComponent(XpkDownloader.classId)).getState();
			if (downloaderState == IDownloaderClient.STATE_COMPLETED)
				flowState = ExpansionFlowState.FRAGFLOW_XpkDownloadSuccess;
			else if (downloaderState >= IDownloaderClient.STATE_FAILED_UNLICENSED && downloaderState <= IDownloaderClient.STATE_FAILED)
				flowState = ExpansionFlowState.FRAGFLOW_XpkDownloadFailure;
			break;
			
		case FRAGFLOW_XpkDownloadResume:
			logger.trace("XPK Download Resume");
			startupReporter.setStatusTextRes(R.string.dialogXPKDownloadResume);			
			// The resume state sets its status text and then moves to the failure step. On the
			// next update the failure step replaces that text and shows the failure dialog.
			flowState = ExpansionFlowState.FRAGFLOW_XpkDownloadFailure;
			break;
		case FRAGFLOW_XpkDownloadFailure:
			logger.trace("XPK Download Failure");
			startupReporter.setStatusTextRes(R.string.dialogXPKDownloadFailure);
			// The state moves to waiting right after the dialog is requested, so the dialog is
			// requested only once.
			showDialog(getString(R.string.dialogXPKDownloadFailure));
			flowState = ExpansionFlowState.FRAGFLOW_XpkDownloadWaitingResolution;
			break;
			
		case FRAGFLOW_XpkDownloadWaitingResolution:			
		case FRAGFLOW_MountWaitForMothership:
		case FRAGFLOW_MountFailureWaitingResolution:
			// These states do nothing, so something outside update must change flowState. For the
			// mount wait, that is onMountPaths or onMountResult.
			break; // We're waiting for the player to respond or the motherships to rendezvous.
			
		case FRAGFLOW_XpkDownloadSuccess:
			startupReporter.setStatusTextRes(R.string.startupBobo_XpkMounting);
			flowState = ExpansionFlowState.FRAGFLOW_MountXpksBegin;
			break;
			
		case FRAGFLOW_MountXpksBegin:
			startupReporter.setStatusTextRes(R.string.startupBobo_XpkMounting);
			// The state is set before requestMount because a callback fired during the request
			// sets flowState itself. Setting it afterwards would overwrite that result.
			flowState = ExpansionFlowState.FRAGFLOW_MountWaitForMothership;
			expansionMounter.requestMount(this);			
			break;
			
		case FRAGFLOW_MountFailure:
			logger.warn("Mount failure - where to go from here?");
			startupReporter.setStatusTextRes(R.string.startupBobo_XpkMountFailure);
			showDialog(getString(R.string.dialogXPKMountFailure));
			flowState = ExpansionFlowState.FRAGFLOW_MountFailureWaitingResolution;
			break;
			
		case FRAGFLOW_MountSuccessful:
			logger.trace("Mount complete");
			startupReporter.setBusy(false);
			startupReporter.setStatusVisible(false);
			startupReporter.setStatusText("");
			// The machine stays in this state, so any later update repeats the reset and returns
			// true again.
			complete = true;
			break;
			
		default:
			logger.warn("Unrecognized flow state: " + flowState);
			break;
		}
		
		return complete;
	}
	
	/**
	 * The result comes only from hasEnoughSpace with the expected main and patch sizes; no file is
	 * looked up.
	 */
	private boolean xpksPresent() {
		LicenseManager licman = googlePlayService.getAccount();
		return expansionMounter.hasEnoughSpace(licman.expansionInfo.mainFileSize, licman.expansionInfo.patchFileSize);
	}

	/**
	 * Only the main file is requested, with this fragment as the DownloadCallback. Returns false
	 * without contacting the downloader when no main file name is known.
	 */
	private boolean startDownload() {
		boolean result = false;
		LicenseManager licman = googlePlayService.getAccount();
		if (licman.expansionInfo.mainFileName != null) {
			ActivityEvent activityServices = ((ActivityPrime)getActivity()).getWorker();
		 	((XpkDownloader)activityServices.getComponent(XpkDownloader.classId)).beginDownload(licman.expansionInfo.mainUrl, licman.expansionInfo.mainFileName, licman.expansionInfo.mainFileSize, this);
		 	EmptyComponent.logMessage("AppFirstColdArchiveDownload");
		 	result = true;
		 }

		return result;
	}

	private void verifyLicense() {
 		boolean hmm = googlePlayService.getAccount().isAuthenticating();
 		if (!hmm)
 			logger.warn("License check not yet performed");
	}

	/**
	 * Returns, as text, an object whose MountPaths_jso member holds the main path, the patch path
	 * and a true masquerade flag. If a put throws, the warning is logged and whatever was built so
	 * far is returned, which can be "{}".
	 */
	private String buildMountParams(String mainPath, String patchPath){
		JSONObject params = new JSONObject();
		try {
			JSONObject mountPaths = new JSONObject();
			mountPaths.put("MainMountPath_str", mainPath);
			mountPaths.put("PatchMountPath_str", patchPath);
			mountPaths.put("XpkMountMasquerade_bool", true);
			params.put("MountPaths_jso", mountPaths);
		} catch (JSONException e) {
			logger.warn("Problem creating xpk mount params");
		}

		return params.toString();
	}

	@Override
	public void onMountPaths(ExpansionMountManager expansionMounterA, String mainMountPath, String patchMountPath) {
		logger.trace("XPK(s) mounted successfully");
		// Success is recorded first. Then the paths are passed to the chassis as the JSON string
		// from buildMountParams.
		flowState = ExpansionFlowState.FRAGFLOW_MountSuccessful;

		String params = buildMountParams(mainMountPath, patchMountPath);
		ActivityPrime activity = (ActivityPrime)getActivity();
		ChassisController vistaLauncher = (ChassisController)activity.getWorker().getComponent(ChassisController.serviceId);
		vistaLauncher.getChassis().initializeMounts(params);
	}

	@Override
	public void onMountResult(ExpansionMountManager expansionMounterA, MountResult result) {
		logger.warn("XPK(s) mount attempt failure: " + result);
		// The next update picks this up and shows the mount-failure dialog.
		flowState = ExpansionFlowState.FRAGFLOW_MountFailure;
	}

	private void showDialog(String msg) {
		final String message = msg;
		final ExpansionPackDismissListener listener = new ExpansionPackDismissListener(this);

		// The dialog is built on the UI thread and cannot be dismissed by touching outside it. Its
		// single quit button and cancelling both go to the same dismiss listener.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = null;
				final Activity activity = ActFrag_H01_CheckExpansionPack.this.activity;
				builder = new AlertDialog.Builder(activity);
				builder.setTitle(getString(R.string.app_name));
				builder.setMessage(message);
				int buttonResId = R.string.dialogXPK_button_quit;
				builder.setPositiveButton(getString(buttonResId), listener);
				builder.setOnCancelListener(listener);

				AlertDialog alert = builder.create();
				alert.setCanceledOnTouchOutside(false);
				alert.show();
			}

		});

	}
}
