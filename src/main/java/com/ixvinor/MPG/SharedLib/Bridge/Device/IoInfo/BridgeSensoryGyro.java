/*
 * Forwards sensor samples to native code unchanged, each with its timestamp. Three-axis values go
 * through reportMagAccel and orientation quaternions through reportQuatOrient. jniBridgeInit runs
 * at construction and jniBridgeDone in release.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Device.IoInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.SensorHandler;

public class BridgeSensoryGyro {
  private final SensorHandler sensors;
  private final Logger log = LoggerFactory.getLogger(getClass());

  public BridgeSensoryGyro(SensorHandler sensors) {
    this.sensors = sensors;
    jniBridgeInit();
  }

  public void release() {
    jniBridgeDone();
  }

  public void reportMagAccel(float x, float y, float z, long timestamp) {
    jniSensoryEventMagAccel(x, y, z, timestamp);
  }

  /**
   * Components are passed scalar first, in w, x, y, z order, matching the native signature.
   */
  public void reportQuatOrient(float w, float x, float y, float z, long timestamp) {
    jniSensoryEventQuatOrient(w, x, y, z, timestamp);
  }

  private native void jniSensoryEventMagAccel(float x, float y, float z, long timestamp);
  private native void jniSensoryEventQuatOrient(float w, float x, float y, float z, long timestamp);

  private final native void jniBridgeInit();
  private final native void jniBridgeDone();
}
