/*
 * Answers isBackKeyPressed by calling jniBackKeyPressed each time, with nothing cached in Java.
 * jniBridgeInit runs at construction and jniBridgeDone in release.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Device.IoInfo;

public class BridgeKeystrokes {
  public BridgeKeystrokes() {
    jniBridgeInit();
  }

  public void release() {
    jniBridgeDone();
  }

  public boolean isBackKeyPressed() {
    return jniBackKeyPressed();
  }

  private native boolean jniBackKeyPressed();
  private final native void jniBridgeInit();
  private final native void jniBridgeDone();
}
