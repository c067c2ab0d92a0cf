/*
 * Forwards engine event strings to target.logEvent. The constructor sets target before
 * jniBridgeInit, and destroy only calls jniBridgeDone.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Net.Analyticals;

import unnamed.EmptyComponent;

@SuppressWarnings("unused")
public class BridgeMpgMobileAppTrack
{
    private EmptyComponent target;

    public BridgeMpgMobileAppTrack(EmptyComponent t)
    {
        target = t;
        jniBridgeInit();
    }

    public void destroy()
    {
        jniBridgeDone();
    }

    @SuppressWarnings("unused")
    private void jniMobAppTrackSendEvent(final String event)
    {
        // The event string is passed on unchanged, with no null or empty check.
        target.logEvent(event);
    }

    ////////////////////////////////////////////////////////////

    private final native void jniBridgeInit();
    private final native void jniBridgeDone();


}
