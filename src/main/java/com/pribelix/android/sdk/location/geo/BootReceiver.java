/*
 * Starts the PribeLix location service when its broadcast arrives. It passes the received context
 * to the service's getInstance and then calls start.
 */
package com.pribelix.android.sdk.location.geo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.PribeLixLocationService;
import unnamed.PribeLixLog;

/**
 * A Broadcast receiver that's invoked when the device completes booting.
 */
public class BootReceiver extends BroadcastReceiver {
    /**
     * Set in onReceive and read by startLocationService, so that method relies on onReceive having
     * run first.
     */
    Context context;

    public BootReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PribeLixLog.info("Entered onReceive: " + intent.getExtras());
        this.context = context;
        startLocationService();
    }


    void startLocationService() {
        PribeLixLocationService locationService = PribeLixLocationService.getInstance(context);
        locationService.start();
    }


}
