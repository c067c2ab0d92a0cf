/*
 * Passes whether audio is safe to native code via setAudioSafe. jniBridgeInit runs at construction
 * and jniBridgeDone in release.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Device.Focus;

public class BridgeAudioSafeness {
  public BridgeAudioSafeness() {
    jniBridgeInit();
  }

  public void release() {
    jniBridgeDone();
  }

  public void setAudioSafe(boolean isSafe) {
    jniShoutWhetherAudioSafe(isSafe);
  }

  private final native void jniBridgeInit();
  private final native void jniBridgeDone();
  private final native void jniShoutWhetherAudioSafe(boolean isSafe);
}
