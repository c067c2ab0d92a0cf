/*
 * Relays events from native code to an I_BridgeHooksKabamalytics implementation and passes
 * player-certificate expiry down to native code. jniBridgeInit runs once the hooks are stored, and
 * destroy calls jniBridgeDone.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals;

public class BridgeMpgKabamalytics {

	private native void jniBridgeInit();
	private native void jniBridgeDone();
	private native void jniNotifyOnPlayerCertificateExpired();

	private void jniKabamalyticsSendEvent(final String event) {
		hooks.sendEvent(event);
	}
	
	private final I_BridgeHooksKabamalytics hooks;

	public BridgeMpgKabamalytics(final I_BridgeHooksKabamalytics hooks) {
		this.hooks = hooks;
		jniBridgeInit();
	}

	public void destroy() {
		jniBridgeDone();
	}

	public void notifyPlayerCertificateExpired() {
		jniNotifyOnPlayerCertificateExpired();
	}

	public static interface I_BridgeHooksKabamalytics {
		public void sendEvent(final String event);
	}
}
