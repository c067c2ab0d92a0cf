package com.ixvinor.MPG.SharedLib.Bridge.Game;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.GameEventDispatcher;

/**
 * JNI bridge to the GameEvent API in the engine.
 * 
 */
public class BridgeGameNotificator {
	private final Logger logger = LoggerFactory.getLogger(getClass());

	private final GameEventDispatcher target;

	/**
	 * Constructs the GameNotificator bridge in the JNI and points the bridge at the
	 * target object.
	 * <p/>
	 * @param target the object game events are forwarded to
	 */
	public BridgeGameNotificator(GameEventDispatcher target) {
		// Set before jniBridgeInit, so the target exists if native code calls back during init.
		this.target = target;
		jniBridgeInit();
	}

	/**
	 * Closes the GameNotificator bridge and sets it to function as a nice fat no-op.
	 */
	public void destroy() {
		jniBridgeDone();
	}

	/**
	 * No Java code here calls this. eventId reaches dispatchEvent unchanged, with no range check.
	 */
	private void jniGameEventNotice(int eventId) {
		target.dispatchEvent(eventId);
	}

	private final native void jniBridgeInit();

	private final native void jniBridgeDone();
}
