// Stand-in for the Bing Maps Android SDK class Polyline (the real SDK renders an online map),
// used so the app's code runs here.
package org.bingmaps.sdk;

import java.util.List;

public class Polyline {
    public List<Coordinate> Locations;
    public PolylineOptions Options;

    public Polyline(List<Coordinate> locations) {
        Locations = locations;
    }
}
