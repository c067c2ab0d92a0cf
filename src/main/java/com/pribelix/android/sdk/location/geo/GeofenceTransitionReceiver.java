/*
 * Turns a geofencing broadcast into a GeofencingEvent and hands it to a GeofenceEventHandler bound
 * to the shared location service. An event that reports an error is logged with its code and
 * dropped. Any exception is caught and logged, so onReceive does not throw.
 */
package com.pribelix.android.sdk.location.geo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.GeofencingEvent;

import unnamed.GeofenceEventHandler;
import unnamed.PribeLixLocationService;
import unnamed.PribeLixLog;

/**
 * A Broadcast receiver that's invoked when a geofence is crossed.
 */
public class GeofenceTransitionReceiver extends BroadcastReceiver {

    public GeofenceTransitionReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PribeLixLog.info("Geofence transition handler called.");

        try {
            GeofencingEvent geofenceEvent = GeofencingEvent.fromIntent(intent);

            if (geofenceEvent.hasError()) {
                PribeLixLog.error("Geofence event error code:" + geofenceEvent.getErrorCode());
                return;
            }

            PribeLixLocationService locationService = PribeLixLocationService.getInstance(context);
            // A new handler is built for each broadcast; only the location service comes from
            // getInstance.
            GeofenceEventHandler eventHandler = new GeofenceEventHandler(locationService);
            eventHandler.handle(geofenceEvent);
        }
        catch (Exception e) {
            PribeLixLog.error("Exception caught in the geofence transition listener: " + e);
        }
    }
}
