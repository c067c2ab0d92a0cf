package com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals;

import unnamed.AnalyticsModule;

@SuppressWarnings("unused")
public class BridgeMpgAnalyticals
{
	private final AnalyticsModule target;

	/**
	 * Constructs the AnalyticalsBridge in the JNI and points the bridge at the target
	 * object.
	 * <p/>
	 * 
	 */
	public BridgeMpgAnalyticals(final AnalyticsModule t)
	{
		target = t;
		jniBridgeInit();
	}

	/**
	 * Closes the Analyticals Bridge and sets it to function as a nice fat no-op.
	 */
	public void destroy()
	{
		jniBridgeDone();
	}

	////////////////////////////////////////////////////////////

	private void jniGoogalyticsSendEvent(final String event)
	{
		// No Java code here calls this. The event string goes to enqueueMessage as is, without
		// parsing or checks.
		target.enqueueMessage(event);
	}

	////////////////////////////////////////////////////////////

	private final native void jniBridgeInit();
	private final native void jniBridgeDone();

}
