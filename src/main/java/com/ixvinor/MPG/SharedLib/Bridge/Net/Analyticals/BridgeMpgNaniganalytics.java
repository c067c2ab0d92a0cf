/*
 * Forwards event strings from native code to an I_BridgeHooksNaniganalytics implementation. The
 * constructor stores the hooks before jniBridgeInit, and destroy releases the bridge with
 * jniBridgeDone.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals;

public class BridgeMpgNaniganalytics {

	private native void jniBridgeInit();

	private native void jniBridgeDone();

	private void jniNaniganalyticsSendEvent(final String event) {
		hooks.sendEvent(event);
	}

	private final I_BridgeHooksNaniganalytics hooks;

	public BridgeMpgNaniganalytics(final I_BridgeHooksNaniganalytics hooks) {
		this.hooks = hooks;
		jniBridgeInit();
	}

	public void destroy() {
		jniBridgeDone();
	}

	public static interface I_BridgeHooksNaniganalytics {
		public void sendEvent(final String event);
	}
}
