/*
 * Watches device status and relays events to registered listeners. onStart creates a bridge device
 * monitor and registers the battery receiver for battery-change broadcasts; onStop unregisters the
 * receiver and releases the monitor, so each onStop needs a prior onStart. The receiver calls back
 * into notifyListeners, which maps each DeviceEvent onto the matching listener method. Each
 * lifecycle callback casts its event to ActivityEvent; the remaining callbacks reach empty hooks.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;

import com.ixvinor.MPG.SharedLib.Bridge.Device.StatusInfo.BridgeDeviceMonitor;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceStatusMonitor implements RenderWorker {

    public static final int serviceId = StringHasher.hash(DeviceStatusMonitor.class.getName());

    /**
     * One receiver lives as long as this monitor, with this monitor as both host and sink, so its
     * low-battery state carries over when monitoring stops and starts again.
     */
    private final BatteryReceiver receiver = new BatteryReceiver(this, this);
    private boolean lowBattery = false;
    /**
     * Kept in insertion order and never deduplicated: a listener added twice is called twice for
     * each event.
     */
    private final ArrayList<DeviceEventListener> listeners = new ArrayList<>();
    private BridgeDeviceMonitor monitor;

    /**
     * Package-visible so the battery receiver can check the trace level and log through it.
     */
    final Logger log = LoggerFactory.getLogger(this.getClass());

    @Override
    public void onStart(LifecycleEvent event) {
        startMonitoring((ActivityEvent) event);
    }

    @Override
    public void update(LifecycleEvent event, float timeDelta) {
        onUpdateHook((ActivityEvent) event, timeDelta);
    }

    @Override
    public void onPause(LifecycleEvent event) {
        onPauseHook((ActivityEvent) event);
    }

    @Override
    public void onActivityStop(LifecycleEvent event) {
        onDetachHook((ActivityEvent) event);
    }

    @Override
    public void onActivityStart(LifecycleEvent event) {
        onAttachHook((ActivityEvent) event);
    }

    @Override
    public void onStop(LifecycleEvent event) {
        stopMonitoring((ActivityEvent) event);
    }

    @Override
    public void onResume(LifecycleEvent event) {
        onResumeHook((ActivityEvent) event);
    }

    @Override
    public int getId() {
        return serviceId;
    }

//============================================================================
//  INIT Hooks and Slot
//============================================================================

    /** Creates the device monitor and starts receiving battery changes. */
    public void startMonitoring(ActivityEvent activityEvent) {
        monitor = new BridgeDeviceMonitor(this);
        // Battery-change broadcasts are sticky, so the receiver gets the current reading right
        // after registering, not only on the next change.
        activityEvent.getActivity().registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** Stops receiving battery changes and releases the device monitor. */
    public void stopMonitoring(ActivityEvent activityEvent) {
        // unregisterReceiver throws IllegalArgumentException if the receiver is not currently
        // registered.
        activityEvent.getActivity().unregisterReceiver(receiver);
        // Release the monitor, then drop the reference.
        monitor.release();
        monitor = null;
    }

    /** Function inserted into framework chain. */
    public void onAttachHook(ActivityEvent activityEvent) {
    }

    /** Function inserted into framework chain. */
    public void onDetachHook(ActivityEvent activityEvent) {
    }

    /** Function inserted into framework chain. */
    public void onPauseHook(ActivityEvent activityEvent) {
    }

    /** Function inserted into framework chain. */
    public void onResumeHook(ActivityEvent activityEvent) {
    }

    /** Function inserted into framework chain. */
    public void onUpdateHook(ActivityEvent activityEvent, float timeDelta) {
    }

    /** Registers a listener to be told of device events. */
    public void addListener(DeviceEventListener listener) {
        listeners.add(listener);
    }

    public void notifyListeners(DeviceEvent signalId) {
        // The size is read once, so a listener added during a callback is not reached until the
        // next event.
        int numListeners = listeners.size();

        for (int iCursor = 0; iCursor < numListeners; ++iCursor) {
            // Grab current listener with bounds check.
            DeviceEventListener listener = listeners.get(iCursor);

            // Convert enumeration into OOP idiom.
            switch (signalId) {
                case DEVICE_BATTERY_LOW:
                    log.trace("Shout out: Device Low Battery");
                    listener.onBatteryLow(true);
                    break;
                case DEVICE_BATTERY_OKAY:
                    log.trace("Shout out: Device Okay Battery");
                    listener.onBatteryLow(false);
                    break;
                case DEVICE_MEMORY_LOW:
                    log.trace("Shout out: Device Low Memory");
                    listener.onMemoryLow();
                    break;
                // Reached only for a DeviceEvent value with no case above; it then warns once per
                // listener.
                default:
                    log.warn("Unrecognized Device Event");
                    break;
            }
        }
    }
}
