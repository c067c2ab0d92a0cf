/*
 * On each scheduled broadcast, asks the location service's client for a single update and feeds
 * the fix to processLocation with true as the second argument. The significant-change receivers
 * pass false instead. Failures inside onReceive are caught and logged as errors.
 */
package com.pribelix.android.sdk.location.geo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.location.LocationListener;

import unnamed.PribeLixLocationService;
import unnamed.PribeLixLog;

/**
 * A Broadcast Receiver that runs scheduled location polls.
 */
public class PollAlarmReceiver extends BroadcastReceiver {
    public PollAlarmReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PribeLixLog.debug("Scheduled poll started.");
        try {
            Bundle bundle = intent.getExtras();
            PribeLixLog.debug("Bundle : " + bundle.keySet().toString());

            final PribeLixLocationService locationService = PribeLixLocationService.getInstance(context);

            // The listener fires after onReceive has returned, so the service is held in a final
            // local that the anonymous class captures.
            locationService.getLocationClient().requestSingleUpdate(new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    locationService.processLocation(location, true);
                }
            });
        }
        catch (Exception e) {
            PribeLixLog.error("Exception caught in the gps location poll broadcast receiver" + e);
        }
    }


}
