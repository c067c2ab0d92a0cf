package com.ixvinor.MPG.SharedLib.Bridge.Game.Quietuses;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.SimmeringServiceModule;

public class BridgeSimmering
{
	private final Logger logger = LoggerFactory.getLogger(getClass());

	private final SimmeringServiceModule target;

	/**
	 * Constructs the SimmeringBridge in the JNI and points the bridge at the target
	 * object.
	 * <p/>
	 * @param target the simmering service this bridge belongs to
	 */
	public BridgeSimmering(SimmeringServiceModule target)
	{
		// Set before jniBridgeInit passes this object to native code.
		this.target = target;
		jniBridgeInit();
	}

	/**
	 * Closes the SimmeringBridge and sets it to function as a nice fat no-op.
	 */
	public void destroy()
	{
		jniBridgeDone();
	}

	public void startSimmering()
	{
		// Runs the native call on the caller's thread and returns only when that call returns. See
		// the native method for when that happens.
		jniSimmerOnTheBackBurnerUntilDoneOrAppResumeEvent();
	}

	/**
	 * Simmers stuff on the back burner until done or until an app resume event
	 * arrives.
	 */
	private final native void jniSimmerOnTheBackBurnerUntilDoneOrAppResumeEvent();

	private final native void jniBridgeInit();

	private final native void jniBridgeDone();

}
