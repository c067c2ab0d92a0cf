/*
 * Turns battery-change broadcasts into low and okay battery events with hysteresis, sending each
 * state change through the monitor's notifyListeners and tracing raw readings when trace logging
 * is on.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryReceiver extends BroadcastReceiver {

    final DeviceStatusMonitor statusMonitor;
    private boolean lowState = false;
    private final DeviceStatusMonitor eventSink;

    public BatteryReceiver(DeviceStatusMonitor host, DeviceStatusMonitor sink) {
        statusMonitor=host;
        eventSink = sink;
    }

    @Override public void onReceive(Context context, Intent intent)
    {
        // Get Battery
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // Signal logic
        final float BATTERY_OKAY = 0.10f;
        final float BATTERY_LOW = 0.05f;
        // The gap between the two thresholds stops flapping: starting from okay, 4/100 gives 0.04,
        // below 0.05, so LOW fires once; 7/100 afterwards changes nothing; only 11/100, above
        // 0.10, fires OKAY. A first reading of 7/100 signals nothing because lowState starts
        // false.
        float percent = level / (float) scale;

        // Update state and signal
        if (lowState && percent > BATTERY_OKAY) {
            lowState = false;
            eventSink.notifyListeners(DeviceEvent.DEVICE_BATTERY_OKAY);
        } else if (!lowState && percent < BATTERY_LOW) {
            lowState = true;
            eventSink.notifyListeners(DeviceEvent.DEVICE_BATTERY_LOW);
        }

        // Trace battery details
        if (eventSink.log.isTraceEnabled()) {
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
            eventSink.log.trace("Battery level: " + level + "/" + scale + "%, temp: " + (temperature * 0.1f) + "C, voltage: " + voltage + "mv");
        }
    }
}
