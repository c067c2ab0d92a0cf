/*
 * Passes event tokens from native code to AdjustalyticsHooks. The constructor stores the hooks
 * before calling jniBridgeInit, and destroy calls jniBridgeDone.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals;

import unnamed.AdjustalyticsHooks;

public class BridgeMpgAdjustalytics {

	private native void jniBridgeInit();

	private native void jniBridgeDone();

	private void jniAdjustalyticsSendEvent(final String token) {
		hooks.sendEvent(token);
	}

	private final AdjustalyticsHooks hooks;

	public BridgeMpgAdjustalytics(final AdjustalyticsHooks hooks) {
		this.hooks = hooks;
		jniBridgeInit();
	}

	public void destroy() {
		jniBridgeDone();
	}
}
