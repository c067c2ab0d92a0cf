/*
 * Forwards JSON exception text from jniReportCsideExceptionJson to the JennyBumpsHandler as a
 * warning. jniBridgeInit runs at construction and jniBridgeDone in release.
 */
package com.ixvinor.MPG.SharedLib.Bridge.Debug;

import unnamed.JennyBumpsHandler;

public class BridgeJennyBumps {
  private final JennyBumpsHandler reporter;

  public BridgeJennyBumps(JennyBumpsHandler reporter) {
    // The reporter is assigned before jniBridgeInit runs, so it is already set for anything that
    // follows init.
    this.reporter = reporter;
    jniBridgeInit();
  }

  public void release() {
    jniBridgeDone();
  }

  private void jniReportCsideExceptionJson(String exceptionJson) {
    reporter.reportWarning(exceptionJson);
  }

  private final native void jniBridgeInit();
  private final native void jniBridgeDone();
}
