/*
 * Hands event tokens from native code to ChartboostalyticsHooks. The hooks are stored before
 * jniBridgeInit runs, and destroy ends the bridge through jniBridgeDone.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals;

import unnamed.ChartboostalyticsHooks;

public class BridgeMpgChartboostalytics {

	private native void jniBridgeInit();

	private native void jniBridgeDone();

	private void jniChartboostalyticsSendEvent(final String token) {
		hooks.sendEvent(token);
	}

	private final ChartboostalyticsHooks hooks;

	public BridgeMpgChartboostalytics(final ChartboostalyticsHooks hooks) {
		this.hooks = hooks;
		jniBridgeInit();
	}

	public void destroy() {
		jniBridgeDone();
	}
}
