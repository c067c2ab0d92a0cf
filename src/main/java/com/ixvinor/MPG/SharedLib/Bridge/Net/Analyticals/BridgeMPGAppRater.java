/*
 * Pushes the SDK version and device properties into native code through the public setters. The
 * public jniRequest methods return nothing and instead ask target to refresh that data.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals;

import unnamed.RatingModule;

public class BridgeMPGAppRater
{
    /**
     * Package-private and not final, so code in the same package can replace target after
     * construction.
     */
    RatingModule target;

    public BridgeMPGAppRater(RatingModule t) {
        target = t;
        jniBridgeInit();
    }

    public void destroy() { jniBridgeDone(); }

    public void setSdkVersion(int sdk_version) { jniSetSDKVersion(sdk_version); }

    /**
     * The values reach native code in the given order, and the native parameter named localeCode
     * receives locale.
     */
    public void setDeviceProperties(String model, String mfr, String locale, String rom, String android_id) {
        jniSetDeviceProperties(model, mfr, locale, rom, android_id);
    }

    @SuppressWarnings("unused")
    public void jniRequestSDKVersion() { target.refreshSdkVersion(); }

    @SuppressWarnings("unused")
    public void jniRequestDeviceInfo() { target.refreshDeviceInfo(); }


    /////////////////////////////////////////////////////////////

    private native void jniSetSDKVersion(int sdk_version);
    private native void jniSetDeviceProperties(String model, String mfr, String localeCode, String rom, String android_id);
    private native void jniSetApprovedDeviceFlag(boolean flag);

	private final native void jniBridgeInit();
	private final native void jniBridgeDone();
}
