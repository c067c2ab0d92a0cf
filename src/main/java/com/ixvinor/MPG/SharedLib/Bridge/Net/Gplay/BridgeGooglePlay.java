/*
 * Passes an advertising id and its limit-ad-tracking flag to native code. jniBridgeInit in the
 * constructor and jniBridgeDone in dispose bracket native use.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Net.Gplay;

import unnamed.GooglePlayService;

public class BridgeGooglePlay
{
    // ------------------------------------------------------------------------
    // JNI Interface to GooglePlay
    // ------------------------------------------------------------------------
    private final native void jniBridgeInit();
    private final native void jniBridgeDone();
	
    private final native void jniGPInfoAdvertId(String id, boolean limitAdTracking);
	
    // ------------------------------------------------------------------------
	// Java members
    // ------------------------------------------------------------------------
    GooglePlayService playService;
	
    // ------------------------------------------------------------------------
    // Constructor
    // ------------------------------------------------------------------------
	public BridgeGooglePlay(GooglePlayService play)
    {
		playService = play;
		this.jniBridgeInit();
	}
	
	public void dispose()
    {
		this.jniBridgeDone();
	}
	
	
    public void updateAdvertId(String id, boolean limitAdTracking)
    {
        // Null is replaced by an empty string, so the native call always receives a non-null id.
        // The flag is passed through as given.
        if(id == null) id = "";

        this.jniGPInfoAdvertId(id, limitAdTracking);
    }
}
