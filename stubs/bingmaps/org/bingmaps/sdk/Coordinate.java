// Stand-in for the Bing Maps Android SDK class Coordinate (the real SDK renders an online map),
// used so the app's code runs here.
package org.bingmaps.sdk;

public class Coordinate {
    public final double Latitude, Longitude;

    public Coordinate(double latitude, double longitude) {
        Latitude = latitude;
        Longitude = longitude;
    }
}
