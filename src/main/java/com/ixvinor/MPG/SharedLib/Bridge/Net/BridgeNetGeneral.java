package com.ixvinor.MPG.SharedLib.Bridge.Net;

import unnamed.NetworkMonitor;

@SuppressWarnings("unused")
public class BridgeNetGeneral
{
	private final NetworkMonitor target;

	/**
	 * Constructs the NET Bridge Instance in the JNI and points the bridge at the target
	 * object.
	 * <p/>
	 */
	public BridgeNetGeneral(final NetworkMonitor t)
	{
		target = t;
		jniBridgeInit();
	}

	/**
	 * Closes the NET Bridge and sets it to function as a nice fat no-op.
	 */
	public void destroy()
	{
		jniBridgeDone();
	}

	////////////////////////////////////////////////////////////

	private int jniIsConnectedToNetwork()
	{
		// Returns the int from getConnectionType as is, so the caller can get any connection type
		// value, not only 0 or 1.
		return target.getConnectionType();
	}

    private void jniOpenUrl(final String url)
    {
        target.openUrl(url);
    }

    private void jniOpenRateApp()
    {
        target.rateApp();
    }

    private void jniOpenUpdateApp()
    {
        target.rateApp();
    }

    private void jniComposeUserEmailMessages(String recipient, String subject, String body)
    {
        // A single recipient becomes a one-element array. A null recipient yields an array holding
        // null, not an empty array.
        target.showNotice(new String[] {recipient}, subject, body);
    }

    ////////////////////////////////////////////////////////////

	public final native void jniNotifyWifiStatus(boolean on);

	public final native void jniNotifyWWANStatus(boolean on);

	private final native void jniBridgeInit();
	private final native void jniBridgeDone();

}
