/*
 * Keeps the DeviceStatusMonitor passed at construction. The field is final, so the monitor cannot
 * be swapped later.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Device.StatusInfo;

import unnamed.DeviceStatusMonitor;

public class BridgeDeviceMonitor {
  private final DeviceStatusMonitor monitor;

  public BridgeDeviceMonitor(DeviceStatusMonitor monitor) {
    this.monitor = monitor;
  }

  public void release() {

  }

  private final native void jniBridgeInit();
  private final native void jniBridgeDone();
}
