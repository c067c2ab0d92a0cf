/*
 * Lets native code schedule and cancel local notifications. Parameters arrive as one JSON string
 * that is passed unchanged to LocalNotifications, and cancelling by key returns the notifier's
 * result.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Display;

import unnamed.LocalNotifications;

public class BridgeNotification {
  private final LocalNotifications notifier;

  public BridgeNotification(LocalNotifications notifier) {
    this.notifier = notifier;
    jniBridgeInit();
  }

  public void release() {
    jniBridgeDone();
  }

  private void jniCreateLocalNotification(String jsonParams) {
    notifier.scheduleNotification(jsonParams);
  }

  private boolean jniCancelLocalNotification(String key) {
    return notifier.cancelNotification(key);
  }

  // Native methods

  private final native void jniBridgeInit();
  private final native void jniBridgeDone();
}
