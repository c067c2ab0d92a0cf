/*
 * Exposes a key-value settings store to the engine's native side. No Java code in this class calls
 * the private forwarders. Each forwarder passes its key and value, or its key and default,
 * unchanged to the matching call on target and returns that call's result. The constructor sets
 * target before jniBridgeInit, and destroy only calls jniBridgeDone.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Game;

import unnamed.UserSettingsModule;

/**
 * JNI bridge to the Persona API in the engine.
 * 
 */
public class BridgeGamePersona
{
	/**
	 * Final and assigned once in the constructor, so every forwarder reaches the same store for
	 * the bridge's whole life.
	 */
	private final UserSettingsModule target;

	/**
	 * Constructs the Persona bridge in the JNI and points the bridge at the target
	 * object.
	 * <p/>
	 * 
	 * @param target the settings store the engine calls are forwarded to
	 */
	public BridgeGamePersona(UserSettingsModule target)
	{
		this.target = target;
		// target is assigned before jniBridgeInit so that a forwarder reached once the native side
		// is set up does not find it null.
		jniBridgeInit();
	}

	/**
	 * Closes the Persona bridge and sets it to function as a nice fat no-op.
	 */
	public void destroy()
	{
		// target keeps its reference after this call, so a forwarder that is still invoked goes on
		// reaching the store.
		jniBridgeDone();
	}

    @SuppressWarnings("unused")
	private boolean jniHasKey(final String key)
    {
        return target.hasKey(key);
    }

    @SuppressWarnings("unused")
	private void jniSetBoolForKey(final String key, final boolean target_val)
    {
        target.putBoolean(key, target_val);
    }

    @SuppressWarnings("unused")
	private boolean jniGetBoolForKey(final String key, final boolean def_val)
    {
        // Each getter hands over the caller's default as given; what comes back for a missing key
        // is decided by target, not here.
        return target.getBoolean(key, def_val);
    }

    @SuppressWarnings("unused")
	private void jniSetIntForKey(final String key, final int target_val)
    {
        target.putInt(key, target_val);
    }

    @SuppressWarnings("unused")
	private int jniGetIntForKey(final String key, final int def_val)
    {
        return target.getInt(key, def_val);
    }

    @SuppressWarnings("unused")
	private void jniSetFloatForKey(final String key, final float target_val)
    {
        target.putFloat(key, target_val);
    }

    @SuppressWarnings("unused")
	private float jniGetFloatForKey(final String key, final float def_val)
    {
        return target.getFloat(key, def_val);
    }

    @SuppressWarnings("unused")
	private void jniSetDoubleForKey(final String key, final double target_val)
    {
        target.putDouble(key, target_val);
    }

    @SuppressWarnings("unused")
    private double jniGetDoubleForKey(final String key, final double def_val)
    {
        return target.getDouble(key, def_val);
    }

    @SuppressWarnings("unused")
	private void jniSetStringForKey(final String key, final String target_val)
    {
        target.putString(key, target_val);
    }

    @SuppressWarnings("unused")
	private String jniGetStringForKey(final String key, final String def_val)
    {
        return target.getString(key, def_val);
    }

    @SuppressWarnings("unused")
	private void jniSetDateNowForKey(final String key)
    {
        // Only the key is passed, so target chooses the time that is stored.
        target.putTimestamp(key);
    }

    @SuppressWarnings("unused")
	private long jniTimeSinceDateForKey(final String key, final long def_hours)
    {
        // def_hours goes to secondsSince unchanged, with no conversion from hours here.
        return target.secondsSince(key, def_hours);
    }

    @SuppressWarnings("unused")
	private void jniRequestBackup()
    {
        // Backup and restore carry no data and only signal target.
        target.notifyBackupChanged();
    }

    @SuppressWarnings("unused")
	private void jniRequestRestore()
    {
        target.requestRestore();
    }

    ////////////////////////////////////////////////////////////

	private final native void jniBridgeInit();
	private final native void jniBridgeTest();
	private final native void jniBridgeDone();
}
