/*
 * Converts rotation-vector sensor events into a quaternion and hands it, with the event timestamp,
 * to the host's gyro handler. Whether axes are remapped for landscape is fixed at construction
 * from the host's check of the activity. detach clears the host, after which events are dropped,
 * and both float arrays are reused on every event instead of being allocated.
 */
package unnamed;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RotationSensorListener implements SensorEventListener {
    private final float[] quaternion;
    private final float[] rawRotation;

    final SensorHandler owner;

    /**
     * Cleared by detach and checked at the start of each sensor event.
     */
    SensorHandler host;

    private final Logger log;

    private boolean landscape;


    // lifecycle //

    RotationSensorListener(SensorHandler argOwner, SensorHandler argHost, final Activity argActivity) {
        this.owner = argOwner;
        this.log = LoggerFactory.getLogger(this.getClass());

        quaternion = new float[4];
        rawRotation = new float[4];
        landscape = false;
        this.host = argHost;

        // Get the flag indicating whether the device rotation is matching setup
        this.landscape = host.isRotationMatchingOrientation(argActivity);
    }

    void detach() {
        this.host = null;
    }

    // from SensorEventListener //

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Get holder.
        if (host == null) {
            return;
        }

        // Copy the rotation vector, swapping axes in landscape
        try {
            if (landscape) {
                // In landscape, (x, y, z, w) = (0.1, 0.2, 0.3, 0.9) becomes (0.2, -0.1, 0.3, 0.9):
                // x and y swap and the new y is negated.
                rawRotation[0] = event.values[1];
                rawRotation[1] = -event.values[0];
                rawRotation[2] = event.values[2];
                // A sensor that reports fewer than four values throws here, and the event is
                // skipped after logging.
                rawRotation[3] = event.values[3];
            } else {
                rawRotation[0] = event.values[0];
                rawRotation[1] = event.values[1];
                rawRotation[2] = event.values[2];
                rawRotation[3] = event.values[3];
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            // Stop processing event.
            host.log.warn("SensorManager given bad rotation values. Skipping update.");
            ExceptionLogger.logException(ex);
            return;
        }

        // Compute quaternion
        try {
            // Fills the quaternion in w, x, y, z order, so reportQuatOrient receives w first.
            SensorManager.getQuaternionFromVector(quaternion, rawRotation);
        } catch (IllegalArgumentException ex) {
            // Stop processing event.
            host.log.warn("SensorManager.getQuaternionFromVector given bad values. Skipping update.");
            ExceptionLogger.logException(ex);
            return;
        }

        // Pass the quaternion on to the gyro handler
        host.gyro.reportQuatOrient(quaternion[0], quaternion[1], quaternion[2], quaternion[3], event.timestamp);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Not used.
    }
}
