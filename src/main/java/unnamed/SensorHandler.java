/*
 * Feeds device motion readings into a BridgeSensoryGyro: onCreate looks up the SensorManager and
 * the default accelerometer and rotation-vector sensors, onResume registers a fresh listener for
 * each sensor present, and onPause and onDestroy unregister and detach them. The listeners hold
 * this handler as owner and read its gyro field, so gyro must exist from onCreate until onDestroy.
 * sensorsEnabled records whether a SensorManager was obtained, and each sensor field stays null
 * when the device lacks that sensor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.ixvinor.MPG.SharedLib.Bridge.Device.IoInfo.BridgeSensoryGyro;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SensorHandler implements RenderWorker {
	public static final int typeId = StringHasher.hash(SensorHandler.class.getName());
	private SensorManager sensorManager;
	private Sensor accelerometer;
	private Sensor rotationSensor;
	/**
	 * Package-private because SensorListener reads owner.gyro on each accelerometer event.
	 */
	BridgeSensoryGyro gyro;
	private SensorListener accelListener;
	private RotationSensorListener rotationListener;
	private boolean sensorsEnabled = false;

	final Logger log = LoggerFactory.getLogger(getClass());

	@Override
	public void onActivityStart(LifecycleEvent evt) {
		ActivityEvent event = ((ActivityEvent) evt);
		this.onStart(event);
	}

	@Override
	public void update(LifecycleEvent evt, float delta) {
		ActivityEvent event = ((ActivityEvent) evt);
		this.onUpdate(event, delta);
	}

	@Override
	public void onActivityStop(LifecycleEvent evt) {
		ActivityEvent event = ((ActivityEvent) evt);
		this.onStop(event);
	}

	@Override
	public void onResume(LifecycleEvent evt) {
		ActivityEvent event = ((ActivityEvent) evt);
		this.onResume(event);

	}

	@Override
	public void onPause(LifecycleEvent evt) {
		ActivityEvent event = ((ActivityEvent) evt);
		this.onPause(event);
	}

	@Override
	public void onStop(LifecycleEvent evt) {
		ActivityEvent event = ((ActivityEvent) evt);
		this.onDestroy(event);
	}

	@Override
	public void onStart(LifecycleEvent evt) {
		ActivityEvent event = ((ActivityEvent) evt);
		this.onCreate(event);
	}

	@Override
	public int getId() {
		return typeId;
	}

	public void onCreate(ActivityEvent event) {
		log.trace("Finding our senses");
		Activity activity = event.getActivity();
		//This sort of dance is done to make an event handler with a transferable owner pointer
		//which makes unbinding and rebinding less prone to error.
		this.accelListener = new SensorListener(this,this);
		this.rotationListener = new RotationSensorListener(this,this,activity);
		this.gyro =new BridgeSensoryGyro(this);
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		// With no SensorManager, sensorsEnabled stays false and onPause and onResume do nothing.
		if (sensorManager != null)  {
			sensorsEnabled = true;
			accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
		}
	}

	public void onDestroy(ActivityEvent event) {
		log.trace("Losing our senses");
		// Unregistering first stops new callbacks; detach then nulls the owner so a callback
		// already in flight is ignored by the listener.
		if (accelerometer != null) {
			sensorManager.unregisterListener(accelListener);
			if (this.accelListener!=null) {
				this.accelListener.detach();
				this.accelListener=null;
			}
		}
		if (this.rotationSensor !=null) {
			sensorManager.unregisterListener(this.rotationListener);
			if (this.rotationListener!=null) {
				this.rotationListener.detach();
				this.rotationListener = null;
			}
		}
		this.sensorManager = null;
		this.accelerometer = null;
		this.rotationSensor = null;
		// The gyro is released only after both listeners are detached; this needs onCreate to have
		// run, since gyro is dereferenced without a check.
		this.gyro.release();
		this.gyro = null;
		this.accelListener = null;
		this.rotationListener = null;
	}

	public void onPause(ActivityEvent event) {
		if (sensorsEnabled) {
			log.trace("Ignoring our senses");
			if (accelerometer != null) {
				sensorManager.unregisterListener(accelListener);

				accelListener.detach();
				// Detach is permanent, so the listener is dropped and onResume builds a new one.
				accelListener = null;
			}

			if (this.rotationSensor !=null) {
				sensorManager.unregisterListener(this.rotationListener);
				this.rotationListener.detach();
				this.rotationListener = null;
			}
		}
	}

	public void onStop(ActivityEvent event) {
	}

	public void onStart(ActivityEvent event) {

	}

	public void onResume(ActivityEvent event) {
		if (sensorsEnabled) {
			if (accelerometer != null) {
				// A new listener each resume, because the previous one was detached on pause; the
				// accelerometer runs at SENSOR_DELAY_NORMAL, the rotation vector at the faster
				// SENSOR_DELAY_UI rate.
				accelListener = new SensorListener(this,this);
				sensorManager.registerListener(this.accelListener, this.accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
			}

			if (rotationSensor != null) {
				Activity activity = event.getActivity();
				this.rotationListener= new RotationSensorListener(this,this, activity);
				sensorManager.registerListener(this.rotationListener, this.rotationSensor, SensorManager.SENSOR_DELAY_UI);
			}
		}
	}

	public void onUpdate(ActivityEvent event, float delta) {

	}

	 /**
	  * True when rotation 0 or 180 meets a landscape configuration, or rotation 90 or 270 meets a
	  * portrait one. For example ROTATION_0 with ORIENTATION_LANDSCAPE returns true, ROTATION_90
	  * with ORIENTATION_LANDSCAPE returns false, and any other rotation or an undefined
	  * orientation returns false.
	  */
	 boolean isRotationMatchingOrientation(Activity activity) {
		{
			WindowManager windowService = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
			int givenOrientation = activity.getResources().getConfiguration().orientation;
			int rotation = windowService.getDefaultDisplay().getRotation();
			switch (rotation) {
			case Surface.ROTATION_0: // Normal portrait
			case Surface.ROTATION_180: // Upside down portrait
				if (givenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
					return true;
				}
				break;

			case Surface.ROTATION_270: // landscape, rotated 90 degrees counter-clockwise
			case Surface.ROTATION_90: //landscape rotated 90 degres clockwise
				if (givenOrientation == Configuration.ORIENTATION_PORTRAIT) {
					return true;
				}
				break;

			default:
				break;
			}
		}
		return false;
	}
}
