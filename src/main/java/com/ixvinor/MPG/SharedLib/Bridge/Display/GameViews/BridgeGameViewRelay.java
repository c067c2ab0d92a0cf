package com.ixvinor.MPG.SharedLib.Bridge.Display.GameViews;

import android.app.Activity;
import android.util.DisplayMetrics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.GameViewManager;

public class BridgeGameViewRelay
{
	private final Logger logger = LoggerFactory.getLogger(getClass());
	private final GameViewManager target;

	/**
	 * Constructs the GameViewRelay bridge in the JNI and points the bridge at the target
	 * object.
	 * <p/>
	 * 
	 */
	public BridgeGameViewRelay(GameViewManager t)
	{
		// Set before jniBridgeInit passes this object to native code, so any call made during init
		// finds the target.
		target = t;
		jniBridgeInit();
	}

	/**
	 * Closes the GameViewRelay bridge and sets it to function as a nice fat no-op.
	 */
	public void destroy()
	{
		jniBridgeDone();
	}

    /**
     * The engine needs to know about the physical aspects of the current render area.
     *
     * @param act The activity that currently owns the GLSurfaceView.
     */
    public void sendDisplayMetrics(final Activity act)
    {
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Pixels divided by dots per inch gives inches, and 25.4 mm per inch converts that. For
        // example, 1080 px at xdpi 420 is about 2.57 in, so wMM is about 65.3 mm. A reported dpi
        // of 0 makes the float division give Infinity rather than throw.
        float wMM = ((float)width / dm.xdpi) * 25.4f;  // <- Switches from inches to millimeters.
        float hMM = ((float)height / dm.ydpi) * 25.4f;

        logger.trace("Display Metrics Dimensions: " + width + "x" + height + "pxl ... " + wMM + "x" + hMM + "mm");

        // These are sizes of the default display, not of the render area. Render area size changes
        // reach the engine separately through onRenderAreaResized.
        jniRenderAreaDisplayInfoSetup(width, height, wMM, hMM);
    }

    /**
     * Please let the engine know when a render area is created or recreated or changes dimensions.
     *
     * @param w Physical width of render area.
     * @param h Physical height of render area
     */
    public void onRenderAreaResized(final int w, final int h)
    {
        jniRenderAreaResized(w, h);
    }

    /**
     * Informs the engine that a render area surface has been created.
     * <p/>
     * How big it is is someone else's problem.
     */
    public void onRenderAreaCreated()
    {
        jniRenderAreaCreated();
    }

    /**
     * Informs the engine that a render area surface has been recreated and that thus the engine should take what
     * actions are needed to make sure the engine continues to function correctly.
     */
    public void onRenderAreaRecreated()
    {
        jniRenderAreaRecreated();
    }

	/**
	 * Informs the engine that the render area is ready to render graphics.
	 */
	public void onRenderAreaReady()
	{
		jniRenderAreaReady();
	}

	/**
	 * Tells the Engine that the render area it was previously using is not valid
	 * anymore and rendering will fail to happen.
	 */
	public void onRenderAreaInvalid()
	{
		jniRenderAreaInvalid();
	}

    ////////////////////////////////////////////////////////////

    private native void jniRenderAreaDisplayInfoSetup(int width, int height, float widthMM, float heightMM);
    private native void jniRenderAreaResized(int width, int height);
    private native void jniRenderAreaCreated();
    private native void jniRenderAreaRecreated();
    private native void jniRenderAreaReady();
    private native void jniRenderAreaInvalid();

	private final native void jniBridgeInit();
	private final native void jniBridgeDone();
}
