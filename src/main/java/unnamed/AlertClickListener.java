/*
 * Turns a dialog's button clicks and cancellations into responses sent through the manager's
 * bridge, and lets back-key presses fall through to the dialog. Both response paths take the
 * manager's lock, clear the pending request and call finish on it before answering. This lets the
 * manager accept a new request, and the dismiss listener then finds nothing pending.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ixvinor.MPG.SharedLib.Bridge.Display.AlertViews.BridgeGameAlertBox;

/**
 * Handles button clicks, cancellation and key presses of an alert dialog.
 */
class AlertClickListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener, DialogInterface.OnKeyListener {
    private final AlertBoxManager manager;
    final AlertBoxManager owner;

    public AlertClickListener(AlertBoxManager owner, AlertBoxManager manager) {
        this.owner = owner;
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Normal button
        manager.logger.trace("Dismissal via button");

        // Held while clearing and answering, so show and abort never see a half-finished request.
        synchronized (manager.lock)
        {
            if (manager.pendingRequest == null)
            {
                manager.logger.warn("Invoked without a pending dialog");
            }
            else
            {
                // Cache
                AlertRequest curRq = manager.pendingRequest;
                // Cleared before answering, so a second callback for the same dialog lands in the
                // warning branch instead of answering twice.
                manager.pendingRequest = null;
                curRq.finish();

                // Catch the BID
                switch(which)
                {
                    case DialogInterface.BUTTON_POSITIVE:   // -1
                        manager.bridge.deliverResponse(BridgeGameAlertBox.enResponse.RESPONSE_Happy, curRq);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:   // -2
                        manager.bridge.deliverResponse(BridgeGameAlertBox.enResponse.RESPONSE_Sad, curRq);
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:    // -3
                        manager.bridge.deliverResponse(BridgeGameAlertBox.enResponse.RESPONSE_Confused, curRq);
                        break;
                    // Any other code still leaves the request cleared and finished, but sends no
                    // response.
                    default:
                        manager.logger.warn("Unexpected BID code");
                        break;
                }
            }
        }
    }


    @Override
    public void onCancel(DialogInterface dialog)
    {
        // A general cancellation
        manager.logger.trace("General cancellation");
        // A cancellation is answered like the negative button, with the same clearing steps under
        // the lock.
        synchronized (manager.lock)
        {
            if (manager.pendingRequest == null)
            {
                manager.logger.warn("Invoked without a pending dialog");
            }
            else
            {
                // Cache
                AlertRequest curRq = manager.pendingRequest;
                manager.pendingRequest = null;
                curRq.finish();

                // Cancel
                manager.bridge.deliverResponse(BridgeGameAlertBox.enResponse.RESPONSE_Sad, curRq);
            }
        }
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            manager.logger.trace("Dismissal via back");
        }

        // Returning false leaves the key unconsumed, so the dialog's own handling runs; for back
        // that is normally a cancel, which reaches onCancel.
        return false;
    }

}
