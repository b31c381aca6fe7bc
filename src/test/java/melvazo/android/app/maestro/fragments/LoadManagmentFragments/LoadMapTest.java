/*
 * Exercises the map screen opened from the drawer, with the platform Geocoder replaced by a shadow
 * that answers from a name table and can be held on a latch. One test checks the start centre and
 * zoom, the zoom buttons, and that the gps layer shows the last known fix and then a simulated
 * one. Another runs the directions dialog for a found route, for a missing place, and for leaving
 * the screen while a lookup is held. The last checks that a default uncaught-exception handler set
 * before the map opens still receives a thread's crash.
 */
package melvazo.android.app.maestro.fragments.LoadManagmentFragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import org.bingmaps.sdk.BingMapsView;
import org.bingmaps.sdk.Coordinate;
import org.bingmaps.sdk.EntityLayer;
import org.bingmaps.sdk.Polyline;
import org.bingmaps.sdk.Pushpin;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import melvazo.android.app.maestro.AppTestSupport;
import melvazo.android.app.maestro.R;
import melvazo.android.app.maestro.navDrawerActivity.NavDashboardActivity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Puts NamedGeocoder in place of Geocoder for every test in this class.
 */
@Config(shadows = LoadMapTest.NamedGeocoder.class)
public class LoadMapTest extends AppTestSupport {

    /** The host's geocoder, answering by the names a test sets. */
    @Implements(Geocoder.class)
    public static class NamedGeocoder {
        /**
         * Static so a test can fill it before the screen exists; entries persist between tests
         * until cleared, which the directions test does first.
         */
        static final Map<String, Address> places = new HashMap<>();
        /**
         * With a count of zero, await returns at once. A test sets a count of 1 to hold every
         * lookup until it counts down, and each lookup waits ten seconds at most.
         */
        static CountDownLatch answer = new CountDownLatch(0);

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) throws InterruptedException {
            answer.await(10, TimeUnit.SECONDS);
            Address a = places.get(name);
            // An unknown name gives an empty list, never null.
            return a == null ? Collections.<Address>emptyList() : Collections.singletonList(a);
        }
    }

    /**
     * Registers a place under an exact name; lookups are plain HashMap gets, so case and spelling
     * must match.
     */
    private static void place(String name, double lat, double lon) {
        Address a = new Address(Locale.US);
        a.setLatitude(lat);
        a.setLongitude(lon);
        NamedGeocoder.places.put(name, a);
    }

    private static Location location(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        // Stamps the fix with the current time, which is what newest-fix comparisons look at.
        l.setTime(System.currentTimeMillis());
        return l;
    }

    private BingMapsView openMap(NavDashboardActivity a) {
        open(a, R.id.nav_load_map);
        // The first wait is for the map view; the second is for the gps layer, so a test only
        // starts once the screen has created its layers.
        waitUntil(() -> a.findViewById(R.id.mapVieww) != null);
        BingMapsView map = a.findViewById(R.id.mapVieww);
        waitUntil(() -> map.getLayerManager().getLayerByName("gps") != null);
        return map;
    }

    /**
     * Coordinates must match within 1e-6 degrees; the zoom must match exactly.
     */
    private static void assertCenter(BingMapsView map, double lat, double lon, int zoom) {
        assertEquals(lat, map.getCenter().Latitude, 1e-6);
        assertEquals(lon, map.getCenter().Longitude, 1e-6);
        assertEquals(zoom, map.getZoom());
    }

    @Test
    public void mapLoadsZoomsAndFollowsLocation() {
        // With both permissions granted, GPSManager listens to both the GPS and the network
        // provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(40.0, 10.0));
        NavDashboardActivity a = login("nora@example.com", "nora123", "User");
        BingMapsView map = openMap(a);
        assertTrue(shown(a) instanceof ViewLoadDetailsFragment);
        assertEquals("Map Loaded", ShadowToast.getTextOfLatestToast());
        assertNotNull(map.getLayerManager().getLayerByName("search"));
        // The map starts at 33.738045, 73.084488 at zoom 11 even though a 40.0, 10.0 fix is known;
        // that fix appears only as the gps pin checked below.
        assertCenter(map, 33.738045, 73.084488, 11);

        click(a, R.id.btnZoomIn);
        click(a, R.id.btnZoomIn);
        // Each press moves one level: two zoom-ins take 11 to 13, and one zoom-out takes it to 12.
        assertEquals(13, map.getZoom());
        click(a, R.id.btnZoomOut);
        assertEquals(12, map.getZoom());

        EntityLayer gps = map.getLayerManager().getLayerByName("gps");
        // The single pin is the 40.0, 10.0 fix set before login.
        assertEquals(1, gps.getEntities().size());
        assertEquals(40.0, ((Pushpin) gps.getEntities().get(0)).Location.Latitude, 1e-6);
        // Cleared so that the next single entry can only come from the simulated fix.
        gps.clear();
        shadowOf(lm).simulateLocation(location(33.7, 73.1));
        waitUntil(() -> gps.getEntities().size() == 1);
        Coordinate pin = ((Pushpin) gps.getEntities().get(0)).Location;
        assertEquals(33.7, pin.Latitude, 1e-6);
        assertEquals(73.1, pin.Longitude, 1e-6);
    }

    @Test
    public void directionsDrawTheRouteOrSayAPlaceIsMissing() {
        NamedGeocoder.places.clear();
        place("islamabad", 33.6844, 73.0479);
        place("karachi", 24.8607, 67.0011);
        NavDashboardActivity a = login("nora@example.com", "nora123", "User");
        BingMapsView map = openMap(a);

        Dialog directions = openDirections(a);
        directions.findViewById(R.id.directions_get_button).performClick();
        // Waits until the route layer exists and the loading dialog has closed; the next line
        // checks that this dialog was a ProgressDialog.
        waitUntil(() -> map.getLayerManager().getLayerByName("route") != null
                && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        List<Object> route = map.getLayerManager().getLayerByName("route").getEntities();
        assertEquals(1, route.size());
        // The line runs from the from-place to the to-place: its first point has islamabad's
        // latitude and its second has karachi's longitude.
        List<Coordinate> line = ((Polyline) route.get(0)).Locations;
        assertEquals(33.6844, line.get(0).Latitude, 1e-6);
        assertEquals(67.0011, line.get(1).Longitude, 1e-6);
        // The centre is the midpoint of the two places: (33.6844+24.8607)/2 = 29.27255 and
        // (73.0479+67.0011)/2 = 70.0245, at zoom 5.
        assertCenter(map, (33.6844 + 24.8607) / 2, (73.0479 + 67.0011) / 2, 5);

        // Cleared so the next check can tell whether the failed lookup drew anything.
        map.getLayerManager().getLayerByName("route").clear();
        directions = openDirections(a);
        ((EditText) directions.findViewById(R.id.directions_to_edittext)).setText("atlantis");
        directions.findViewById(R.id.directions_get_button).performClick();
        // A name missing from the table yields an empty result; the screen reports it in a toast
        // and draws no route.
        waitUntil(() -> "Place not found: atlantis".equals(ShadowToast.getTextOfLatestToast())
                && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(map.getLayerManager().getLayerByName("route").getEntities().isEmpty());

        // Holds the next lookup open, so its loading dialog is still showing when the user leaves
        // the screen.
        NamedGeocoder.answer = new CountDownLatch(1);
        openDirections(a).findViewById(R.id.directions_get_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Leaving the screen through the drawer must dismiss that dialog.
        open(a, R.id.nav_dashboard);
        assertFalse(loading.isShowing());
        NamedGeocoder.answer.countDown();
        // Once released, the held lookup still completes and adds its route to this map's layer.
        waitUntil(() -> map.getLayerManager().getLayerByName("route").getEntities().size() == 1);
    }

    @Test
    public void crashesStillReachTheHandlerBeforeTheMapScreens() throws InterruptedException {
        List<Throwable> caught = new ArrayList<>();
        // The previous handler is saved and restored in finally, so other tests keep theirs.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> caught.add(e));
        try {
            // The handler is installed before the map screen opens, and opening the screen must
            // leave it in place.
            openMap(login("nora@example.com", "nora123", "User"));
            Thread failing = new Thread(() -> {
                throw new IllegalStateException("failed");
            });
            failing.start();
            // The default handler runs on the dying thread before it terminates, so once join
            // returns the exception is already in caught.
            failing.join();
            assertEquals("failed", caught.get(0).getMessage());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /**
     * Tapping the my-location button opens the directions dialog. Every call checks that the
     * dialog is prefilled with islamabad and karachi, which the lookups above rely on.
     */
    private static Dialog openDirections(NavDashboardActivity a) {
        click(a, R.id.btnMyLocation);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("islamabad", ((EditText) d.findViewById(R.id.directions_from_edittext)).getText().toString());
        assertEquals("karachi", ((EditText) d.findViewById(R.id.directions_to_edittext)).getText().toString());
        return d;
    }
}
