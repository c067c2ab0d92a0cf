/*
 * Handles significant-time broadcasts the same way as the distance receiver. It takes the Location
 * under the com.google.android.location.LOCATION extra and, if present, calls processLocation with
 * false. Exceptions, such as a failed cast, are logged as warnings.
 */
package com.pribelix.android.sdk.location.geo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import unnamed.PribeLixLocationService;
import unnamed.PribeLixLog;

/**
 * A Broadcast receiver that is used for handling the significant location time change requests.
 */
public class SignificantTimeReceiver extends BroadcastReceiver {
    public SignificantTimeReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PribeLixLog.debug("onReceive (SignificantTimeReceiver)");

        try {
            Bundle bundle = intent.getExtras();
            PribeLixLog.debug("Bundle : " + bundle.keySet().toString());
            final Location location = (Location) bundle.get("com.google.android.location.LOCATION");

            // An absent location key yields null, so the broadcast is ignored.
            if (location != null) {
                PribeLixLog.debug("Location : " + location.toString());
                PribeLixLocationService locationService = PribeLixLocationService.getInstance(context);
                locationService.processLocation(location, false);
            }
        }
        catch (Exception e) {
            PribeLixLog.warning("Exception caught in the significant location time listener: " + e);
        }
    }


}
