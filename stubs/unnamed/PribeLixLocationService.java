// Stand-in for the push/rich/location SDK's location service (com.pribelix SDK). No SDK server:
// it keeps the last location handed to it; a single update is answered with the platform's last
// known passive location, when there is one.
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.LocationListener;

public class PribeLixLocationService {
    private static PribeLixLocationService instance;

    private Context context;
    Location lastLocation;

    /** One service per process; it uses the application context of the latest caller. */
    public static synchronized PribeLixLocationService getInstance(Context context) {
        if (instance == null) {
            instance = new PribeLixLocationService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void start() {
        PribeLixLog.info("Location service started");
    }

    public void processLocation(Location location, boolean fromPoll) {
        lastLocation = location;
        PribeLixLog.debug("Location processed (poll=" + fromPoll + "): " + location);
    }

    public LocationClient getLocationClient() {
        return new LocationClient();
    }

    public class LocationClient {
        public void requestSingleUpdate(LocationListener listener) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            if (location != null) {
                listener.onLocationChanged(location);
            }
        }
    }
}
