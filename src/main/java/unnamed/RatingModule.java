/*
 * Takes the activity from the start event and creates the app-rater bridge with itself as owner;
 * onStop destroys the bridge and drops it. The two refresh methods push values to the bridge: the
 * SDK level, and the device model, maker, locale, display id and Android id. Both dereference
 * bridge, so they may only be called between onStart and onStop.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

import com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals.BridgeMPGAppRater;

/**
 * Owns the app-rater bridge and answers the engine's requests for the SDK level and the device
 * properties.
 */
public class RatingModule implements RenderWorker {

    public static final int typeId = StringHasher.hash(RatingModule.class.getName());

    private Activity activity;
    private BridgeMPGAppRater bridge;

    @Override
    public int getId() {
        return typeId;
    }

    @Override
    public void onStart(LifecycleEvent event) {
        // The cast assumes onStart always receives an ActivityEvent; any other event type throws
        // ClassCastException here.
        activity = ((ActivityEvent) event).getActivity();
        bridge = new BridgeMPGAppRater(this);
    }

    @Override
    public void onStop(LifecycleEvent event) {
        bridge.destroy();
        bridge = null;
    }

    @Override
    public void update(LifecycleEvent event, float timeStepSeconds) {
    }

    @Override
    public void onResume(LifecycleEvent event) {
    }

    @Override
    public void onPause(LifecycleEvent event) {
    }

    @Override
    public void onActivityStart(LifecycleEvent event) {
    }

    @Override
    public void onActivityStop(LifecycleEvent event) {
    }

    public void refreshSdkVersion() {
        bridge.setSdkVersion(Build.VERSION.SDK_INT);
    }

    /** The ROM is the build's display id. */
    public void refreshDeviceInfo() {
        // The Android id is read through the activity's content resolver on every call and is not
        // cached.
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Locale.toString gives language and country joined by an underscore, such as en_US.
        bridge.setDeviceProperties(Build.MODEL, Build.MANUFACTURER, Locale.getDefault().toString(), Build.DISPLAY, androidId);
    }
}
