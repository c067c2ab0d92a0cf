/*
 * Drives a native runtime from an Android activity. The constructor runs jniBridgeInit, takes the
 * activity's AssetManager, then sends the StartupParams as JSON with that AssetManager to
 * jniConstructChassis. Startup, mount setup, resume, pause, stop and shutdown each forward to one
 * native call. release ends the bridge and drops the asset reference.
 */
package com.ixvinor.MPG.SharedLib.Bridge;

import android.app.Activity;
import android.content.res.AssetManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StartupParams;

public class NativeChassis {
  private final Logger log = LoggerFactory.getLogger(getClass());

  private AssetManager assets;

  public NativeChassis(Activity activity, StartupParams params) {
    jniBridgeInit();
    // assets must be set before constructChassis runs, because that method passes this field to
    // the native constructor.
    assets = activity.getResources().getAssets();

    constructChassis(params);
  }

  public void release() {
    jniBridgeDone();
    // Clearing the field ends this object's hold on the AssetManager.
    assets = null;
  }

  private void constructChassis(StartupParams params) {
    String formatted = params.toJson();
    jniConstructChassis(formatted, assets);
  }

  // Activity lifecycle methods

  public void startup(Activity activity) {
    jniChassisStartup();
  }

  public void initializeMounts(String extOutDir) {
    jniChassisInitializeMounts(extOutDir);
  }


  public void shutdown(Activity activity) {
    jniChassisShutdown();
  }

  public void resume(Activity activity) {
    jniChassisResume();
  }

  public void pause(Activity activity) {
    jniChassisPause();
  }

  public void stop(Activity activity) {
    jniChassisStop();
  }

  // Native methods

  private final native void jniBridgeInit();
  private final native void jniBridgeDone();
  private final native void jniConstructChassis(String jsonStartParams, AssetManager assetManager);
  private final native void jniChassisStartup();
  private final native void jniChassisInitializeMounts(String extraOutputDir);
  private final native void jniChassisResume();
  private final native void jniChassisPause();
  private final native void jniChassisStop();
  private final native void jniChassisShutdown();
}
