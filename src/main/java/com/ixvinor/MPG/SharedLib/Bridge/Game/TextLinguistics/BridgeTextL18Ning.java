package com.ixvinor.MPG.SharedLib.Bridge.Game.TextLinguistics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.TextLocalizationModule;

/**
 * JNI bridge to the i18n API in the engine.
 * 
 */
public class BridgeTextL18Ning
{
    private final Logger logger = LoggerFactory.getLogger(getClass());

    private final TextLocalizationModule target;

	/**
	 * Constructs the TranslationsBridge in the JNI and points the bridge at the target
	 * object.
	 */
    public BridgeTextL18Ning(final TextLocalizationModule target)
    {
        // Set before jniBridgeInit passes this object to native code, so the target is in place
        // for any call made during init.
        this.target = target;
		jniBridgeInit();
	}

    /**
     * Destroys the TranslationsBridge and sets it to function as a nice fat no-op.
     */
	public void destroy()
	{
		// target is final, so it stays referenced after destroy.
		jniBridgeDone();
	}

    ////////////////////////////////////////////////////////////

	private final native String jniGetLocalizedText(final String key);

	private final native void jniBridgeInit();
	private final native void jniBridgeDone();

}
