/*
 * Stores user settings as typed key/value pairs in one private SharedPreferences file, and tells
 * the Android BackupManager after each write. activate must come first: it keeps the activity,
 * stamps a version baseline into the file, and creates the BackupManager that every put method
 * uses. Each put commits synchronously and then calls notifyBackupChanged. Each get reads the same
 * file and falls back to a caller-supplied default. The persona bridge is created in the
 * constructor and destroyed in deactivate.
 */
package unnamed;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.app.backup.RestoreObserver;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixvinor.MPG.SharedLib.Bridge.Game.BridgeGamePersona;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A module used to define and manage user specific settings to/from the game-side
 * persona module.
 */
public class UserSettingsModule implements RenderWorker {
    public static final int moduleId = StringHasher.hash(UserSettingsModule.class.getName());

    /**
     * A bridge class pather to/from the game. Provides the ability to communicate
     * events between both worlds.
     */
    private BridgeGamePersona bridge;

    /**
     * Null until activate; every get and put reaches the preferences through it.
     */
    private Activity activity;
    private BackupManager     backupManager;

    final Logger logger = LoggerFactory.getLogger(this.getClass());

    public UserSettingsModule() {
        // Made at construction rather than in activate, so once deactivate clears it, a later
        // activate does not restore it.
        bridge = new BridgeGamePersona(this);
    }

    @Override
    public void onActivityStart(LifecycleEvent event) {
        onDestroyed((Worker) event);
    }

    @Override
    public void update(LifecycleEvent event, float deltaMs) {
        update((Worker) event, deltaMs);
    }

    @Override
    public void onActivityStop(LifecycleEvent event) {
        onStopped((Worker) event);
    }

    @Override
    public void onResume(LifecycleEvent event) {
        onResume((Worker) event);
    }

    @Override
    public void onPause(LifecycleEvent event) {
        onSuspend((Worker) event);
    }

    @Override
    public void onStop(LifecycleEvent event) {
        deactivate((Worker) event);
    }

    @Override
    public void onStart(LifecycleEvent event) {
        activate((Worker) event);
    }

    @Override
    public int getId() {
        return moduleId;
    }

    public void activate(final Worker worker) {
        activity = worker.getActivity();
        // Runs before backupManager is created, so it must not call notifyBackupChanged, which
        // would find backupManager null.
        initVersionBaseline();
        backupManager = new BackupManager(activity.getApplicationContext());
    }

    public void deactivate(final Worker worker) {
        bridge.destroy();
        bridge = null;
    }

    public void onSuspend(final Worker worker) {
    }

    public void onResume(final Worker worker) {
    }

    public void onStopped(final Worker worker) {
    }

    public void onDestroyed(final Worker worker) {
    }

    public void update(final Worker worker, final float deltaMs) {
    }

    private void initVersionBaseline() {
        final SharedPreferences prefs = activity.getSharedPreferences("com.ixvinor.C4.PrefsFile", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = prefs.edit();

        final int baselineVersion = 1;
        int classVersion;

        // -1 marks a missing key. Any stored value, older or newer, is only logged and then
        // replaced.
        classVersion = prefs.getInt("VersionBaseline_int", -1);
        if (classVersion < 0) {
            logger.trace("Creating new user settings data file for back");
        } else {
            logger.trace("Saved settings ver: " + classVersion + " Current ver: " + baselineVersion);
        }

        // Always rewrites 1. apply saves in the background, unlike the commit used by the put
        // methods.
        edit.putInt("VersionBaseline_int", baselineVersion);
        edit.apply();
    }

    public boolean hasKey(String key) {
        // True for a key of any type, including one written by putDouble or putTimestamp.
        return this.activity.getSharedPreferences("com.ixvinor.C4.PrefsFile", Context.MODE_PRIVATE).contains(key);
    }

    public void putBoolean(final String key, final boolean val) {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("com.ixvinor.C4.PrefsFile", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, val);
        // commit writes synchronously. Its boolean result is ignored, and the backup notice is
        // sent either way.
        editor.commit();
        notifyBackupChanged();
    }

    public boolean getBoolean(final String key, final boolean defVal) {
        SharedPreferences settings = this.activity.getSharedPreferences("com.ixvinor.C4.PrefsFile", Context.MODE_PRIVATE);
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // rather than returning defVal.
        return settings.getBoolean(key, defVal);
    }

    public void putInt(final String key, final int val) {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("com.ixvinor.C4.PrefsFile", Context.MODE_PRIVATE).edit();
        editor.putInt(key, val);
        editor.commit();
        notifyBackupChanged();
    }

    public int getInt(final String key, final int defVal) {
        SharedPreferences settings = this.activity.getSharedPreferences("com.ixvinor.C4.PrefsFile", Context.MODE_PRIVATE);
        return settings.getInt(key, defVal);
    }

    public void putFloat(final String key, final float val) {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("com.ixvinor.C4.PrefsFile", Context.MODE_PRIVATE).edit();
        editor.putFloat(key, val);
        editor.commit();
        notifyBackupChanged();
    }

    public float getFloat(final String key, final float defVal) {
        SharedPreferences settings = this.activity.getSharedPreferences("com.ixvinor.C4.PrefsFile", Context.MODE_PRIVATE);
        return settings.getFloat(key, defVal);
    }

    public void putDouble(final String key, final double val) {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("com.ixvinor.C4.PrefsFile", Context.MODE_PRIVATE).edit();
        // SharedPreferences has no double type, so the value is stored as its 64-bit pattern in a
        // long, and getDouble converts it back without loss.
        editor.putLong(key, Double.doubleToLongBits(val));
        editor.commit();
        notifyBackupChanged();
    }

    public double getDouble(final String key, final double defVal) {
        SharedPreferences settings = this.activity.getSharedPreferences("com.ixvinor.C4.PrefsFile", Context.MODE_PRIVATE);
        // The default goes through the same conversion, so a missing key returns defVal exactly.
        return Double.longBitsToDouble(settings.getLong(key, Double.doubleToLongBits(defVal)));
    }

    public void putString(final String key, final String val) {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("com.ixvinor.C4.PrefsFile", Context.MODE_PRIVATE).edit();
        editor.putString(key, val);
        editor.commit();
        notifyBackupChanged();
    }

    public String getString(final String key, final String defVal) {
        SharedPreferences settings = this.activity.getSharedPreferences("com.ixvinor.C4.PrefsFile", Context.MODE_PRIVATE);
        return settings.getString(key, defVal);
    }

    public void putTimestamp(final String key) {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("com.ixvinor.C4.PrefsFile", Context.MODE_PRIVATE).edit();
        // Stores wall-clock milliseconds since the epoch, which secondsSince reads back.
        final long ctime = System.currentTimeMillis();
        logger.trace("Current time " + ctime + " for key " + key);
        editor.putLong(key, ctime);
        editor.commit();
        notifyBackupChanged();
    }

    public long secondsSince(final String key, final long defVal) {
        SharedPreferences settings = this.activity.getSharedPreferences("com.ixvinor.C4.PrefsFile", Context.MODE_PRIVATE);
        final long data = settings.getLong(key, defVal);
        logger.trace("Time for key " + key + " " + data);
        logger.trace("Time since " + (System.currentTimeMillis() - data) / 1000);
        // Returns whole seconds, truncated, so a stamp 1999 ms old gives 1. A missing key is
        // measured from defVal, so defVal 0 gives seconds since the epoch. The clock is read again
        // here, so the logged value may differ slightly.
        return (System.currentTimeMillis() - data) / 1000;
    }

    public void notifyBackupChanged() {
        // Asks the backup service to schedule a backup. Needs activate first, or backupManager is
        // null.
        backupManager.dataChanged();
    }

    /**
     * Trigger an asynchronous request to restore user prefs from backup.
     */
    public void requestRestore() {
        logger.trace("RequestRestore in java");
        // Returns at once with a status that is only logged; the observer's callbacks only log as
        // well.
        int status = backupManager.requestRestore(new RestoreObserver() {
            @Override
            public void restoreStarting(int numPackages) {
                logger.trace("restoreStarting in java " + numPackages);
            }

            @Override
            public void restoreFinished(int error) {
                logger.trace("restoreFinished in java with error:" + error);
            }

        });
        logger.trace("RequestRestore returned: " + status);
    }
}
