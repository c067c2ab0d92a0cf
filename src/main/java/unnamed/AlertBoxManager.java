package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Build;

import com.ixvinor.MPG.SharedFrame.ActivityPrime;
import com.ixvinor.MPG.SharedLib.Bridge.Display.AlertViews.BridgeGameAlertBox;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows one alert dialog at a time for bridge requests and sends the user's answer back through
 * the bridge.
 */
public class AlertBoxManager implements RenderWorker {

    public static final int classId = StringHasher.hash( AlertBoxManager.class.getName() );


    private ActivityPrime    activity;
    BridgeGameAlertBox bridge;

    /**
     * The request currently shown, guarded by the lock.
     */
    AlertRequest pendingRequest = null;
    /**
     * Guards pendingRequest. show, abort and every dialog listener take this lock before reading
     * or clearing the request.
     */
    final Object lock = new Object();

    /**
     * Logging.
     */
    final Logger logger = LoggerFactory.getLogger(getClass());


    /**
     * Returns the unique ID representing this particular object class.
     *
     * @return the unique object identifier
     */
    @Override
    public int getId() {
        return classId;
    }


    @Override
    public void onActivityStart(LifecycleEvent event) {
        onStart((ActivityEvent) event);
    }

    @Override
    public void update(LifecycleEvent event, float timeStepSeconds) {
        onUpdate((ActivityEvent) event, timeStepSeconds);
    }

    @Override
    public void onActivityStop(LifecycleEvent event) {
        onStop((ActivityEvent) event);
    }

    @Override
    public void onResume(LifecycleEvent event) {
        onResume((ActivityEvent) event);
    }

    @Override
    public void onPause(LifecycleEvent event) {
        onPause((ActivityEvent) event);
    }

    @Override
    public void onStop(LifecycleEvent event) {
        onDestroy((ActivityEvent) event);
    }

    @Override
    public void onStart(LifecycleEvent event) {
        initialize((ActivityEvent) event);
    }

    public void initialize(ActivityEvent event) {
        activity = (ActivityPrime) event.getActivity();
        // The bridge uses this object as its handler. onDestroy releases it, so it is valid only
        // between start and stop.
        bridge = new BridgeGameAlertBox(this);
    }

    public void onDestroy(ActivityEvent event) {
        // Remove the JNI object
        bridge.release();
        bridge = null;
    }

    public void onPause(ActivityEvent event) {
        // Intentional no-op
    }

    public void onResume(ActivityEvent event) {
        // Intentional no-op
    }

    public void onStop(ActivityEvent event) {
        // Intentional no-op
    }

    public void onStart(ActivityEvent event) {
        // Intentional no-op
    }

    public void onUpdate(ActivityEvent event, float timeStepSeconds) {
        // Intentional no-op
    }


    /**
     * Displays the given AlertRequest on the UI thread, only one allowed at a time.  A request
     * made while another is pending is answered as ignored.
     *
     * @param request the request to issue
     */
    public void show(AlertRequest request) {

        synchronized (lock) {
            // A second request is answered at once as ignored, while the first stays pending.
            if (pendingRequest != null) {
                // Iz a dupe!
                logger.warn("Show message box already pending - ignoring new request");
                bridge.deliverResponse(BridgeGameAlertBox.enResponse.RESPONSE_IgnoredOrAborted, request);
            } else {
                // Set under the lock before posting, so a request that arrives before the dialog
                // appears is already rejected.
                pendingRequest = request;
                AlertShowTask runMe = new AlertShowTask(this, activity, this, request);
                // Dialogs must be built and shown on the UI thread. The task runs later, outside
                // this lock.
                activity.runOnUiThread(runMe);
            }
        }
    }


    /**
     * Builds the dialog for the given request.
     */
    public AlertDialog buildDialog(AlertRequest request) {
        // Called on the UI thread from AlertShowTask.
        AlertDialog.Builder b = new AlertDialog.Builder(activity);

        // Share the listeners
        AlertClickListener clickListener = new AlertClickListener(this, this);
        b.setOnCancelListener(clickListener);
        b.setOnKeyListener(clickListener);

        attachDismissHandler(b);

        // Attach different elements
        if (request.title != null) {
            b.setTitle(request.title);
        }

        if (request.message != null) {
            b.setMessage(request.message);
        }

        // A button is added only when its label is non-null. With neither label set, the answer
        // can come only from a cancel or an abort.
        if (request.positiveLabel != null) {
            b.setPositiveButton(request.positiveLabel, clickListener);
        }

        if (request.negativeLabel != null) {
            b.setNegativeButton(request.negativeLabel, clickListener);
        }

        // Build!
        AlertDialog ad = b.create();

        // Notify that we're finished instancing
        request.setDialog(ad);

        // The request now holds its dialog, which abort uses to dismiss it.
        return ad;
    }


    /**
     * Attaches a catch-all dismiss listener where the API level supports it.
     *
     * @param b the builder to attach to
     */
    @SuppressLint("NewApi")
    private void attachDismissHandler(AlertDialog.Builder b) {

        // The dismiss listener is attached only on API 17 and up; older devices get no catch-all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            logger.trace("Attaching generic catch-all handler");
            AlertDismissListener dimmer = new AlertDismissListener(this, this);
            b.setOnDismissListener(dimmer);
        }
    }



    public void abort(int tid) {

        synchronized (lock) {
            if (pendingRequest == null) {
                logger.warn("Skipping abort request - no pending alert");
            } else {
                AlertRequest curRq = pendingRequest;
                // The request is cleared only when the TID matches the shown alert.

                if (curRq.id != tid) {
                    logger.warn("Ignoring abort request - TID mismatch");
                } else {
                    pendingRequest = null; // edge cases...
                    logger.trace("Dismissing dialog");
                    // dismiss does not trigger the click or cancel listeners, so an aborted alert
                    // delivers no response.
                    if (curRq.getDialog() != null) {
                        curRq.getDialog().dismiss();
                    }
                }
            }
        }
    }
}
