/*
 * Runs one BackBurnerThread for the life of an Android service: onCreate starts it, and onDestroy
 * asks it to stop and then waits for it. Clients that bind receive the SimmeringBinder. The static
 * accessors give any code holding the service its pending-job list, its current thread and its
 * logger.
 */
package com.ixvinor.MPG.SharedFrame.Game.Quietuses;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.BackBurnerThread;
import unnamed.SimmerJob;
import unnamed.SimmeringBinder;

public class SimmeringServices extends Service {
  private final SimmeringBinder serviceBinder = new SimmeringBinder(this, this);
  private BackBurnerThread simmerThread = null;
  /**
   * The accessor returns this same list object rather than a copy, so every caller shares it.
   */
  private final ArrayList<SimmerJob> pendingItems = new ArrayList<>();
  private final Logger log = LoggerFactory.getLogger(getClass());

  public static ArrayList getPendingItems(SimmeringServices services) {
    return services.pendingItems;
  }

  public static BackBurnerThread getSimmerThread(SimmeringServices services) {
    return services.simmerThread;
  }

  public static Logger getLog(SimmeringServices services) {
    return services.log;
  }

  @Override
  public void onCreate() {
    log.trace("Creating: SimmeringServices");
    startSimmer();
  }

  @Override
  public void onDestroy() {
    log.trace("Destroying: SimmeringServices");
    stopSimmer();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    log.trace("Received start command with ID: " + startId);
    // START_NOT_STICKY tells Android not to recreate the service after killing it unless new start
    // intents are waiting.
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    log.trace("Bind requested");
    return serviceBinder;
  }

  private void startSimmer() {
    // A thread is created only when none is held, so repeated calls start at most one.
    if (simmerThread == null) {
      simmerThread = new BackBurnerThread(this, this);
      simmerThread.start();
    }
  }

  private void stopSimmer() {
    if (simmerThread != null) {
      simmerThread.requestStop();
      // Retry the join until it completes without being interrupted
      while (true) {
        try {
          // The join waits at most one second. A normal return ends the loop even if the thread is
          // still running.
          simmerThread.join(1000);
          break;
        } catch (InterruptedException ex) {
          log.trace("Ignored stop simmer ex");
        }
      }
      simmerThread = null;
    }
  }
};
