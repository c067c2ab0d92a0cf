// Stand-in for Play services' com.google.android.gms.location.GeofencingEvent: read from the
// broadcast intent; an error code extra marks a failed event.
package com.google.android.gms.location;

import android.content.Intent;

public class GeofencingEvent {
    /** Intent extra holding the error code of a failed event. */
    public static final String EXTRA_ERROR_CODE = "geofence_error_code";

    private final int errorCode;

    private GeofencingEvent(int errorCode) {
        this.errorCode = errorCode;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        return new GeofencingEvent(intent.getIntExtra(EXTRA_ERROR_CODE, -1));
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
