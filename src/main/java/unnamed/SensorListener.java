/*
 * Forwards each accelerometer event's three values and timestamp to its owner's gyro while
 * attached; detach clears the owner so later events, including ones already queued, are dropped.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SensorListener implements SensorEventListener {
    private final Logger log;
    SensorHandler owner;
    final SensorHandler outer;
    SensorListener(SensorHandler outer, SensorHandler owner) {
        this.outer = outer;
        this.log = LoggerFactory.getLogger(this.getClass());
        this.owner = owner;
    }

    void detach() {
        this.owner=null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (this.owner!=null) {
            owner.gyro.reportMagAccel(event.values[0], event.values[1], event.values[2], event.timestamp);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
