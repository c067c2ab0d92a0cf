/*
 * Forwards native share requests to a ShareHandler and reports completion back through native
 * calls. The constructor stores the handler before calling jniBridgeInit, destroy calls
 * jniBridgeDone, and shareDone tells the native side that sharing has finished.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Net.Share;

import unnamed.ShareHandler;

public class BridgeShare
{
    private final ShareHandler shareHandler;

    public BridgeShare(ShareHandler shareHandler)
    {
        this.shareHandler = shareHandler;

        jniBridgeInit();
    }

    public void destroy()
    {
        jniBridgeDone();
    }


    private void jniDisplayImageSharePopup(String strPopupTitle, String strPopupMessage, String strImagePath)
    {
        // The incoming order is title, message, path, but the handler takes the path first.
        shareHandler.shareImage( strImagePath, strPopupTitle, strPopupMessage );
    }

    private void jniDisplayTextSharePopup(String strPopupTitle, String strPopupMessage)
    {
        shareHandler.shareText( strPopupMessage, strPopupTitle );
    }

    public void shareDone()
    {
        jniShareDone();
    }

    private final native void jniShareDone();

    private final native void jniBridgeInit();
    private final native void jniBridgeDone();

}
