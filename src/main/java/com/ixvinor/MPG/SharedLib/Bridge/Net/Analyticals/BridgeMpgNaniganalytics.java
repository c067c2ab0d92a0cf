package com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals;

/**
 * Forwards events to its hooks through a native bridge.
 */
public class BridgeMpgNaniganalytics {

	private native void jniBridgeInit();

	private native void jniBridgeDone();

	private void jniNaniganalyticsSendEvent(final String event) {
		hooks.sendEvent(event);
	}

	private final BridgeMpgNaniganalytics$I_BridgeHooksNaniganalytics hooks;

	public BridgeMpgNaniganalytics(final BridgeMpgNaniganalytics$I_BridgeHooksNaniganalytics hooks) {
		this.hooks = hooks;
		// hooks is set before jniBridgeInit runs.
		jniBridgeInit();
	}

	public void destroy() {
		jniBridgeDone();
	}
}
