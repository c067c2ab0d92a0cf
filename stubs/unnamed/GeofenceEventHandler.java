// Stand-in for the push/rich/location SDK's geofence handler (com.pribelix SDK). No geofences are
// armed here: a transition is only logged.
package unnamed;

import com.google.android.gms.location.GeofencingEvent;

public class GeofenceEventHandler {
    public GeofenceEventHandler(PribeLixLocationService locationService) {
    }

    public void handle(GeofencingEvent event) {
        PribeLixLog.info("Geofence transition: " + event);
    }
}
