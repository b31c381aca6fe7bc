package melvazo.android.app.maestro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;

import org.bingmaps.sdk.Coordinate;

import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * Passes the device's location updates to the given listener while location permission is
 * granted, and gives the last known location as a map Coordinate.
 */
public class GPSManager {
    // The map's start point until the device knows a location.
    private static final double START_LATITUDE = 33.738045, START_LONGITUDE = 73.084488;
    private final Activity _activity;
    private final LocationManager _locationManager;

    /**
     * Without permission nothing is requested; permission granted later takes effect for a new
     * GPSManager.
     */
    public GPSManager(Activity activity, LocationListener listener) {
        _activity = activity;
        _locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : grantedProviders()) {
            _locationManager.requestLocationUpdates(provider, 1000, 1, listener);
        }
    }

    /** The newest last known location of the permitted providers, else the start point. */
    public Coordinate GetCoordinate() {
        Location last = null;
        for (String provider : grantedProviders()) {
            Location location = _locationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last == null) {
            return new Coordinate(START_LATITUDE, START_LONGITUDE);
        }
        return new Coordinate(last.getLatitude(), last.getLongitude());
    }

    // GPS needs fine location; the network provider works with fine or coarse.
    private List<String> grantedProviders() {
        boolean fine = ActivityCompat.checkSelfPermission(_activity, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ActivityCompat.checkSelfPermission(_activity, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        List<String> providers = new ArrayList<String>();
        if (fine) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (fine || coarse) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        return providers;
    }
}
