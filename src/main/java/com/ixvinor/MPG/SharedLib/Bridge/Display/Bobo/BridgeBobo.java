package com.ixvinor.MPG.SharedLib.Bridge.Display.Bobo;

import unnamed.BoboManager;

/**
 * JNI bridge to the BOBO UI API in the engine.
 * 
 */
public class BridgeBobo
{
	private final BoboManager target;

	/**
	 * Constructs the facade in the JNI and points the bridge at the target object.
	 * <p/>
	 * 
	 */
	public BridgeBobo(BoboManager target)
	{
		// Set before jniBridgeInit hands this object to native code, so a callback arriving during
		// init finds the target in place.
		this.target = target;
		jniBridgeInit();
	}

	/**
	 * Destroys the facade in the JNI and sets it to function as a nice fat no-op.
	 */
	public void destroy()
	{
		jniBridgeDone();
	}

    @SuppressWarnings("unused")
    private void jniBoboLoadingEnable(boolean enabled)
    {
        target.setGameLoading(enabled);
    }

    @SuppressWarnings("unused")
    private void jniBoboHourglassEnable(boolean enabled)
    {
        target.setHourglass(enabled);
    }

    @SuppressWarnings("unused")
    private void jniBoboAppResumeEnable(boolean enabled)
    {
        target.setAppResume(enabled);
    }

    @SuppressWarnings("unused")
    private void jniBoboAppResumeProgress(float progress)
    {
        // progress is forwarded without clamping, so whatever range the engine sends reaches
        // setResumeProgress.
        target.setResumeProgress(progress);
    }

    ////////////////////////////////////////////////////////////

    private final native void jniBridgeInit();
	private final native void jniBridgeDone();

}
