/*
 * Shows a data-usage notice and holds startup until it is accepted. onAttach loads the stored
 * acknowledgement and shows the dialog only if it is missing. acceptWarning marks both the
 * preferences object and the local flag. update reports done once the flag is set, and onDetach
 * saves the preferences.
 */
package com.ixvinor.MPG.SharedFrame.Display.PrimeFrags;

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

import unnamed.ActivityEvent;
import unnamed.BoboManager;
import unnamed.EmptyComponent;
import unnamed.ExceptionLogger;
import unnamed.R;
import unnamed.NetworkWarningListener;
import unnamed.NetworkWarningPreferences;
import unnamed.StartupState;
import unnamed.UpdatableTask;

public class ActFrag_N01_NetworkWarning extends Fragment implements UpdatableTask {
	private NetworkWarningPreferences warningState;
	private boolean acknowledged = false;
	BoboManager startupReporter = null;
	private final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * These static accessors let code outside the class reach the private logger and the private
	 * accept step.
	 */
	public static Logger getLoggerOf(ActFrag_N01_NetworkWarning frag) {
		return frag.logger;
	}

	public static void acceptWarning(ActFrag_N01_NetworkWarning frag) {
		frag.acceptNetworkWarning();
	}

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    	ExceptionLogger.log("FRAG_NETWORK_WARNING");
    	EmptyComponent.logMessage("AppFirstColdDataUsageNotice");
        final View v = inflater.inflate(R.layout.mpg_actfrag_startup_n01_networkwarn, container, false);
        return v;
    }
    
    @Override
	public void onAttach(Activity activity) {
        super.onAttach(activity);

        final ActivityEvent startupActivity = ((ActivityPrime)activity).getWorker();
        startupReporter = (BoboManager)startupActivity.getComponent(BoboManager.moduleId);
        // Busy is set here and cleared only by update, so a notice that was already accepted still
        // has busy cleared on the first update.
        startupReporter.setBusy(true);
        warningState = new NetworkWarningPreferences(this, activity);
        warningState.load();
        acknowledged = warningState.acknowledged;
        if (!acknowledged)
        	showWarningDialog(activity);
	}
    
    private void showWarningDialog(final Activity activity) {
    	final AlertDialog alert = new AlertDialog.Builder(activity).create();
		final NetworkWarningListener listener = new NetworkWarningListener(this, this, activity);
		alert.setOnCancelListener(listener);
		alert.setOnKeyListener(listener);
		alert.setMessage(getString(R.string.dialogNetworkWarn_body));
		alert.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.dialogNetworkWarn_button_dismiss), listener);		
		alert.show();
    }

    private void acceptNetworkWarning() {
        // Both flags are set: onDetach saves the preferences copy, and update reads the field.
        warningState.acknowledged = true;
		acknowledged = true;
    }

    @Override
	public void onDetach() {
		super.onDetach();
		// The acknowledgement is written only here, when the fragment detaches.
		warningState.save();
	}

	@Override
	public boolean update(float maxSeconds) {
		// Busy is cleared on every call after acceptance, not only on the first.
		if (acknowledged)
			startupReporter.setBusy(false);

		return acknowledged;
	}
	
	@Override
    public StartupState getNext() {
        return StartupState.STARTUP_NetworkWarning;
    }
}
