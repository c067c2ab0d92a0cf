/*
 * Sends each AppFlowEvent to the registered ActivityLifecycleListeners, and reports a begun and an
 * ended telemetry event around the calls. Callers register listeners with addListener, then call
 * dispatchEvent for each lifecycle change. Listeners are called in the order they were added,
 * except for shutdown. Shutdown walks the list from last to first, so listeners added later are
 * torn down before those added earlier.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Listener hub */
public class AppFlowDispatcher
{
    /**
     * Kept in the order listeners were added; index order is the call order for every event but
     * shutdown.
     */
    private final ArrayList<ActivityLifecycleListener> listeners;
    private final Logger log;
    private final Telemetry telemetry;

    public AppFlowDispatcher(Telemetry telemetry) {
        listeners = new ArrayList<>();
        log = LoggerFactory.getLogger(this.getClass());
        this.telemetry = telemetry;
    }

    public void addListener(ActivityLifecycleListener listener)
    {
        listeners.add(listener);
    }

    /** Events are triggered in the order listeners were added, except shutdown, which runs in reverse order. */
    public void dispatchEvent(Activity activity, AppFlowEvent event)
    {
        // The begun event is sent before any listener runs, so a listener that throws leaves it
        // without its ended partner.
        reportLifecycle(event, true);
        // Size is read once, so a listener added during dispatch is not called for this event.
        int eventCount = listeners.size();

        // teardown/shutdown in reverse order
        if (event == AppFlowEvent.APPFLOW_Shutdown)
        {
            // With listeners A, B and C added in that order, onShutdown runs on C, then B, then A.
            for (int i = eventCount - 1; i >= 0; --i)
            {
                ActivityLifecycleListener l = listeners.get(i);
                l.onShutdown(activity);
            }
        }

        // other events in order from first to last
        ActivityLifecycleListener l;
        for (int i = 0; i < eventCount; ++i)
        {
            l = listeners.get(i);

            switch(event)
            {
                case APPFLOW_Startup:
                    l.onStartup(activity);
                    break;

                // Shutdown was already delivered by the reverse loop, so the forward loop does
                // nothing for it.
                case APPFLOW_Shutdown:
                    break;

                case APPFLOW_Resume:
                    l.onResume(activity);
                    break;

                case APPFLOW_Pause:
                    l.onPause(activity);
                    break;

                case APPFLOW_Start:
                    l.onStart(activity);
                    break;

                case APPFLOW_Stop:
                    l.onStop(activity);
                    break;

                default:

                    // This switch sits inside the loop, so an unhandled event logs once per
                    // listener.
                    log.warn("Unhandled event: " + event);
                    break;
            }
        }

        reportLifecycle(event, false);
    }

    /**
     * Maps the event to a fixed telemetry name: first true picks the Begun name and false the
     * Ended name. For example, APPFLOW_Pause with first true sends AppPauseBegun.
     */
    private void reportLifecycle(AppFlowEvent event, boolean first)
    {
        switch (event)
        {
            case APPFLOW_Startup:
                if (first) {
                    telemetry.trackEvent("AppStartupBegun");
                } else {
                    telemetry.trackEvent("AppStartupEnded");
                }
                break;

            case APPFLOW_Shutdown:
                if (first) {
                    telemetry.trackEvent("AppShutdownBegun");
                } else {
                    telemetry.trackEvent("AppShutdownEnded");
                }
                break;

            case APPFLOW_Resume:
                if (first) {
                    telemetry.trackEvent("AppResumeBegun");
                } else {
                    telemetry.trackEvent("AppResumeEnded");
                }
                break;

            case APPFLOW_Pause:
                if (first) {
                    telemetry.trackEvent("AppPauseBegun");
                } else {
                    telemetry.trackEvent("AppPauseEnded");
                }
                break;

            case APPFLOW_Start:
                if (first) {
                    telemetry.trackEvent("AppStartBegun");
                } else {
                    telemetry.trackEvent("AppStartEnded");
                }
                break;

            case APPFLOW_Stop:
                if (first) {
                    telemetry.trackEvent("AppStopBegun");
                } else {
                    telemetry.trackEvent("AppStopEnded");
                }
                break;

            default:
                break;
        }
    }
}
