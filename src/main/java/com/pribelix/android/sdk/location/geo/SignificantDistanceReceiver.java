/*
 * Reads the Location under the com.google.android.location.LOCATION extra of a
 * significant-distance broadcast and, when present, passes it to processLocation with false. A
 * value of another type fails the cast and is logged as a warning.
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
 * A Broadcast receiver that is used for handling the significant location distance change requests.
 */
public class SignificantDistanceReceiver extends BroadcastReceiver {
    public SignificantDistanceReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PribeLixLog.debug("onReceive (SignificantDistanceReceiver)");

        try {
            Bundle bundle = intent.getExtras();
            PribeLixLog.debug("Bundle : " + bundle.keySet().toString());
            final Location location = (Location) bundle.get("com.google.android.location.LOCATION");

            // A null fix, as when the key is absent, is skipped with no processing and no warning.
            if (location != null) {
                PribeLixLog.debug("Location : " + location.toString());
                PribeLixLocationService locationService = PribeLixLocationService.getInstance(context);
                locationService.processLocation(location, false);
            }
        }
        catch (Exception e) {
            PribeLixLog.warning("Exception caught in the significant location distance listener: " + e);
        }
    }


}
