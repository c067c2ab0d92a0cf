/*
 * Checks what the app forwards to the engine from the device and the activity lifecycle: sensor
 * readings, the back key, audio safeness, app-flow codes, battery and text-bridge setup, and the
 * device id. Calls are read back as text through AppRun.calls, filtered by prefix. Listeners
 * attached to app workers fetched by id show what the app reports on its own side. Most tests use
 * launch, which clears the record before starting, so the launch's own calls are kept; the gyro
 * test clears after starting instead.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AppRun.calls;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import engine.EngineRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** What the app pushes into the engine as the device and the activity live. */
@RunWith(RobolectricTestRunner.class)
public class HostEventsTest {
    private AppRun app;

    @After
    public void finish() {
        if (app != null) {
            app.finish();
        }
    }

    /** Launches the app with the engine's record cleared first (the engine is loaded as the app loads it). */
    private void launch() {
        new NativeLibLoader().loadNativeLibraries(ProductSku.SKU_C4_TENCENT);
        EngineRecord.clear();
        app = AppRun.start(ProductSku.SKU_C4_TENCENT);
    }

    @Test
    public void accelerometerAndRotationReachTheGyroBridgeOnV1() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensors);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        // The sensors are added before the app starts, so they already exist when it looks them
        // up.
        shadow.addSensor(accel);
        shadow.addSensor(rotation);
        app = AppRun.start(ProductSku.SKU_OC_GOOGLE);
        EngineRecord.clear();
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel)
                .setValues(new float[] {1f, 2f, 9.5f}).setTimestamp(11).build(), accel);
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation)
                .setValues(new float[] {0.1f, 0.2f, 0.3f, 0.9f}).setTimestamp(22).build(), rotation);
        // Accelerometer values pass through with their timestamp. The rotation vector's fourth
        // value is moved to the front, so {0.1, 0.2, 0.3, 0.9} arrives as (0.9, 0.1, 0.2, 0.3,
        // 22).
        assertEquals(Arrays.asList("BridgeSensoryGyro.jniSensoryEventMagAccel(1, 2, 9.5, 11)",
                "BridgeSensoryGyro.jniSensoryEventQuatOrient(0.9, 0.1, 0.2, 0.3, 22)"), calls("BridgeSensoryGyro.jniSensoryEvent"));
        app.controller.pause();
        // Pausing must unregister both sensor listeners.
        assertTrue("paused: no listener left", shadow.getListeners().isEmpty());
        app.controller.stop().destroy();
    }

    @Test
    public void backKeyAndAudioSafenessReachTheEngine() {
        launch();
        // Back is consumed and handed to the engine instead of finishing the activity.
        assertTrue(app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(app.activity.isFinishing());
        assertEquals(Arrays.asList("BridgeKeystrokes.jniBackKeyPressed()"), calls("BridgeKeystrokes.jniBack"));
        List<Boolean> told = new ArrayList<>();
        app.<AudioFocusHandler>worker(AudioFocusHandler.typeId).addListener(new AudioSafenessListener() {
            @Override
            public void onAudioSafe() {
                told.add(true);
            }

            @Override
            public void onAudioNotSafe() {
                told.add(false);
            }
        });
        app.controller.pause().resume();
        app.controller.windowFocusChanged(false);
        app.tick();
        app.controller.windowFocusChanged(true);
        app.tick();
        String shout = "BridgeAudioSafeness.jniShoutWhetherAudioSafe";
        // Launch reports safe (1), then pause gives 0, resume 1, focus loss 0 and focus regain 1.
        // Each focus change is followed by a tick before the next step.
        assertEquals(Arrays.asList(shout + "(1)", shout + "(0)", shout + "(1)", shout + "(0)", shout + "(1)"), calls(shout));
        // The listener joined after launch, so it misses the first safe report and hears only the
        // four later changes.
        assertEquals(Arrays.asList(false, true, false, true), told);
    }

    @Test
    public void appFlowCodesFollowTheActivity() {
        launch();
        app.finish();
        String relay = "BridgeLifecycleRelay.jniPropagateAppFlowEvent";
        // Launch and finish together yield exactly these six codes in this order, so reordering
        // the lifecycle hooks changes the list.
        assertEquals(Arrays.asList(relay + "(10)", relay + "(14)", relay + "(13)", relay + "(12)", relay + "(15)", relay + "(11)"),
                calls(relay));
    }

    private boolean batteryWatched() {
        // Looks for a BatteryReceiver registered on the application for ACTION_BATTERY_CHANGED.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream().anyMatch(
                r -> r.broadcastReceiver instanceof BatteryReceiver && r.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED));
    }

    @Test
    public void deviceStatusWatchesTheBatteryAndTextBridgeLivesWithTheApp() {
        launch();
        assertTrue(batteryWatched());
        List<Boolean> lowBattery = new ArrayList<>();
        app.<DeviceStatusMonitor>worker(DeviceStatusMonitor.serviceId).addListener(new DeviceEventListener() {
            @Override
            public void onMemoryLow() {
            }

            @Override
            public void onBatteryLow(boolean lowBatteryMode) {
                lowBattery.add(lowBatteryMode);
            }
        });
        for (int level : new int[] {4, 7, 11}) {
            app.activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        }
        // The broadcasts are delivered on the main looper, so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        // The listener hears only changes. Level 4 of 100 reports low, 7 adds nothing, and 11
        // reports not low.
        assertEquals(Arrays.asList(true, false), lowBattery);
        // The text bridge is set up once at launch and torn down once at finish, when the battery
        // receiver is also unregistered.
        assertEquals(1, calls("BridgeTextL18Ning.jniBridgeInit").size());
        app.finish();
        assertFalse(batteryWatched());
        assertEquals(1, calls("BridgeTextL18Ning.jniBridgeDone").size());
    }

    @Test
    public void generatedDeviceIdIsKept() {
        // With ANDROID_ID cleared, the app has to make up its own id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, null);
        launch();
        String sent = calls("NativeChassis.jniConstructChassis").get(0);
        String again = new DeviceIdentity(app.activity).resolveDeviceId(app.activity);
        assertTrue(again.matches("[0-9a-f-]{36}"));
        // A fresh DeviceIdentity resolves the same 36-character id that was sent when the chassis
        // was built, which shows the generated id is stored rather than regenerated.
        assertTrue(sent, sent.contains("\"DeviceUniqueId_str\":\"" + again + "\""));
    }
}
