package com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals;

/**
 * Receives the events forwarded by BridgeMpgNaniganalytics.jniNaniganalyticsSendEvent.
 */
public interface BridgeMpgNaniganalytics$I_BridgeHooksNaniganalytics {
	public void sendEvent(final String event);
}
