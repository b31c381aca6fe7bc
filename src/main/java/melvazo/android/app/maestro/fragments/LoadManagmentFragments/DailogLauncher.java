/*
 * Shows a dialog pre-filled with two place names and, on confirm, turns them into coordinates with
 * Android's Geocoder and marks the pair on a Bing map. The caller's Handler learns of the busy
 * period through arg1 of messages with what 0, both sent from the main thread. Geocoding runs on a
 * new thread, while the toast, the drawing and the second message go back to the UI thread through
 * runOnUiThread.
 */
package melvazo.android.app.maestro.fragments.LoadManagmentFragments;

import android.app.Activity;
import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import melvazo.android.app.maestro.R;

import org.bingmaps.sdk.BingMapsView;
import org.bingmaps.sdk.Coordinate;
import org.bingmaps.sdk.EntityLayer;
import org.bingmaps.sdk.Polyline;
import org.bingmaps.sdk.PolylineOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Directions dialog of the map screen. Its confirm sends the Handler arg1 1, looks both places up
 * off the main thread, draws the line between them in the "route" layer, then sends arg1 0.
 */
public class DailogLauncher {

    public static void LaunchDirectionsDialog(final Activity activity, final BingMapsView bingMapsView, final Handler handler, String from, String to) {
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Directions");
        dialog.setContentView(R.layout.directions_dialog);
        final EditText fromEditText = dialog.findViewById(R.id.directions_from_edittext);
        final EditText toEditText = dialog.findViewById(R.id.directions_to_edittext);
        fromEditText.setText(from);
        toEditText.setText(to);
        dialog.findViewById(R.id.directions_get_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on the UI thread before dismissing and captured as final strings, so the
                // worker thread never touches the views.
                final String fromPlace = fromEditText.getText().toString();
                final String toPlace = toEditText.getText().toString();
                dialog.dismiss();
                // what 0, arg1 1, arg2 0 is the busy signal; the matching arg1 0 is sent whether
                // or not both places were found.
                handler.sendMessage(Message.obtain(handler, 0, 1, 0));
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Geocoder lookups can block on the network, so both run on this thread
                        // rather than the UI thread.
                        Geocoder geocoder = new Geocoder(activity);
                        final Address start = find(geocoder, fromPlace);
                        final Address end = find(geocoder, toPlace);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (start == null || end == null) {
                                    // When both lookups fail, the toast names only the from place.
                                    Toast.makeText(activity, "Place not found: " + (start == null ? fromPlace : toPlace), Toast.LENGTH_SHORT).show();
                                } else {
                                    drawRoute(bingMapsView, start, end);
                                }
                                handler.sendMessage(Message.obtain(handler, 0, 0, 0));
                            }
                        });
                    }
                }).start();
            }
        });
        dialog.show();
    }

    // The first match for the place, or null when there is none or the lookup fails.
    private static Address find(Geocoder geocoder, String place) {
        try {
            // Asks for at most one result.
            List<Address> addresses = geocoder.getFromLocationName(place, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException e) {
            return null;
        }
    }

    private static void drawRoute(BingMapsView bingMapsView, Address start, Address end) {
        // The route layer is looked up by name and created only once, then cleared, so each new
        // route replaces the previous one.
        EntityLayer layer = bingMapsView.getLayerManager().getLayerByName("route");
        if (layer == null) {
            layer = new EntityLayer("route");
            bingMapsView.getLayerManager().addLayer(layer);
        }
        layer.clear();
        // Only the two end points are added, so the polyline is a single straight segment.
        ArrayList<Coordinate> coordinates = new ArrayList<Coordinate>();
        coordinates.add(new Coordinate(start.getLatitude(), start.getLongitude()));
        coordinates.add(new Coordinate(end.getLatitude(), end.getLongitude()));
        Polyline polyLine = new Polyline(coordinates);
        PolylineOptions polyOptions = new PolylineOptions();
        polyOptions.StrokeThickness = 3;
        polyLine.Options = polyOptions;
        layer.add(polyLine);
        layer.updateLayer();
        // Centred on the midpoint, at the zoom where the larger span fills about one 256 px tile
        // (the map keeps the zoom within its levels).
        double span = Math.max(Math.abs(start.getLatitude() - end.getLatitude()), Math.abs(start.getLongitude() - end.getLongitude()));
        bingMapsView.setCenterAndZoom(new Coordinate((start.getLatitude() + end.getLatitude()) / 2,
                (start.getLongitude() + end.getLongitude()) / 2), (int) Math.floor(Math.log(360 / span) / Math.log(2)));
    }
}
