package com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals;

/**
 * Receives the events forwarded by BridgeMpgKabamalytics.jniKabamalyticsSendEvent.
 */
public interface BridgeMpgKabamalytics$I_BridgeHooksKabamalytics {
	public void sendEvent(final String event);
}
