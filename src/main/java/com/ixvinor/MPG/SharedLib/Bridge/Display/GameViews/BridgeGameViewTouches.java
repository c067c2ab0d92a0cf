package com.ixvinor.MPG.SharedLib.Bridge.Display.GameViews;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.GameViewManager;

@SuppressWarnings("unused")
public class BridgeGameViewTouches
{
	private final Logger logger = LoggerFactory.getLogger(getClass());
	private final GameViewManager target;

	/**
	 * Constructs the TouchScreenBridge in the JNI and points the bridge at the
	 * target object.
	 * <p/>
	 * 
	 */
	public BridgeGameViewTouches(final GameViewManager t)
	{
		// Set before jniBridgeInit passes this object to native code, so any call made during init
		// finds the target.
		target = t;
		jniBridgeInit();
	}

	/**
	 * Closes the TouchScreenBridge and sets it to function as a nice fat no-op.
	 */
	@SuppressWarnings("unused")
	public void destroy()
	{
		jniBridgeDone();
	}

	/**
	 * Pass along a pointer going down.
	 * 
	 * @param pointId
	 *            ID of the pointer which went down
	 * @param x
	 *            X-position where the pointer went down in glView coordinates
	 * @param y
	 *            Y-position where the pointer went down in glView coordinates
	 * @param eventTimestamp
	 *            Timestamp of the event
	 */
	public void onActionDown(int pointId, float x, float y, long eventTimestamp)
	{
		// One pointer per call. x and y are passed on unscaled, in the glView coordinates they
		// arrived in.
		jniHandleActionDown(pointId, x, y, eventTimestamp);
	}

	/**
	 * Pass along a pointer going up.
	 * 
	 * @param pointId
	 *            ID of the pointer which went up
	 * @param x
	 *            X-position where the pointer went up in glView coordinates
	 * @param y
	 *            Y-position where the pointer went up in glView coordinates
	 * @param eventTimestamp
	 *            Timestamp of the event
	 */
	public void onActionUp(int pointId, float x, float y, long eventTimestamp)
	{
		jniHandleActionUp(pointId, x, y, eventTimestamp);
	}

	/**
	 * Pass along a cancel of the given pointers.
	 * 
	 * @param pointIds
	 *            IDs of the cancelled pointers
	 * @param xPositions
	 *            X-positions of the pointers in glView coordinates
	 * @param yPositions
	 *            Y-positions of the pointers in glView coordinates
	 * @param timestamps
	 *            Timestamps of the pointers
	 */
	public void onActionCancel(int[] pointIds, float[] xPositions,
			float[] yPositions, long[] timestamps)
	{
		// The four arrays are parallel: index i in each describes the same pointer. Their lengths
		// are not compared here, and the native side receives them as given.
		jniHandleActionCancel(pointIds, xPositions, yPositions, timestamps);
	}

	/**
	 * Pass along a move of one or more pointers.
	 * 
	 * @param pointIds
	 *            IDs of the moved pointers
	 * @param xPositions
	 *            X-positions of the pointers in glView coordinates
	 * @param yPositions
	 *            Y-positions of the pointers in glView coordinates
	 * @param timestamps
	 *            Timestamps of the pointers
	 */
	public void onActionMove(int[] pointIds, float[] xPositions,
			float[] yPositions, long[] timestamps)
	{
		// Uses the same parallel-array layout as onActionCancel. Several pointers can move in one
		// event, and each has its own timestamp.
		jniHandleActionMove(pointIds, xPositions, yPositions, timestamps);
	}

	/**
	 * Renaming or retyping these native methods breaks their JNI binding, which matches on class,
	 * method name and signature.
	 */
	private final native void jniHandleActionDown(final int pointId,
			final float x, final float y, final long eventTimestamp);

	private final native void jniHandleActionUp(final int pointId,
			final float x, final float y, final long eventTimestamp);

	private final native void jniHandleActionCancel(final int[] pointIds,
			final float[] xPositions, final float[] yPositions,
			long[] timestamps);

	private final native void jniHandleActionMove(int[] pointIds,
			float[] xPositions, float[] yPositions, long[] timestamps);

	private final native void jniBridgeInit();
	private final native void jniBridgeDone();

}
