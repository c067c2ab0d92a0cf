package com.ixvinor.MPG.SharedLib.Bridge.Lifecycles;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.LifecycleRelayListener;

public class BridgeLifecycleRelay
{
	private final Logger logger = LoggerFactory.getLogger(getClass());
	private final LifecycleRelayListener target;

	/**
	 * Constructs the LifecycleBridge in the JNI and points the bridge at the target
	 * object.
	 * <p/>
	 * 
	 */
	public BridgeLifecycleRelay(LifecycleRelayListener t)
	{
		// Set before jniBridgeInit passes this object to native code.
		target = t;
		jniBridgeInit();
	}

	/**
	 * Closes the LifecycleBridge and sets it to function as a nice fat no-op.
	 */
	public void destroy()
	{
		jniBridgeDone();
	}

    /**
     * Inject an app flow event into the engine via the JNI bridge.
     *
     * @param event Event ID.
     */
    public void onAppFlowEvent(int event)
    {
        // The event id is forwarded unchanged. No mapping or range check happens here.
        jniPropagateAppFlowEvent(event);
    }

    ////////////////////////////////////////////////////////////

    /**
     * Inform the C++ core about an Android AppFlow Event.
     *
     * @param id event identifier
     */
    private final native void jniPropagateAppFlowEvent(final int id);

	private final native void jniBridgeInit();
	private final native void jniBridgeDone();

}
