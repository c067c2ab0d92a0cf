/*
 * Supplies native code with random UUID strings: jniGenerateGuid creates a version 4 UUID, logs it
 * at trace level and returns its 36-character text form. The constructor calls jniBridgeInit.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Utils;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.SpinnerComponent;

public class BridgeGuid
{
	private final Logger logger = LoggerFactory.getLogger(this.getClass());
	private final SpinnerComponent host;
	
	public BridgeGuid(SpinnerComponent host)
	{
		this.host = host;
		
		jniBridgeInit();
	}

	
	private String jniGenerateGuid()
	{
		String strUUID = UUID.randomUUID().toString();
		
		logger.trace("Generated UUID: " + strUUID);
		
		return strUUID;
	}
	
	
	private final native void jniBridgeInit();
	private final native void jniBridgeDone();

}
