package com.ixvinor.MPG.SharedLib.Bridge.File.XpkAccess;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.ExpansionMountManager;

public class BridgeXpkAccess
{
	private final Logger logger = LoggerFactory.getLogger(getClass());
	private final ExpansionMountManager target;

	/**
	 * Constructs the XpkBridge in the JNI and points the bridge at the target
	 * object.
	 */
	public BridgeXpkAccess(ExpansionMountManager t)
	{
		target = t;
		jniBridgeInit();
	}

	/**
	 * Destroys the XpkBridge and sets it to function as a nice fat no-op.
	 */
	public void destroy()
	{
		jniBridgeDone();
	}

    @SuppressWarnings("unused")
	private boolean jniSeedDownloadFromApk(final String from, final String to)
    {
        logger.trace("jniSeedDownloadFromApk From: " + from + " To: " + to);
        // from and to are logged and then passed unchanged. The boolean from seedMasquerade is
        // returned as is.
        return target.seedMasquerade(from, to);
    }

    ////////////////////////////////////////////////////////////

	private final native void jniBridgeInit();
	private final native void jniBridgeDone();

}
