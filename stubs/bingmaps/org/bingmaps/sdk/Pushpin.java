// Stand-in for the Bing Maps Android SDK class Pushpin (the real SDK renders an online map),
// used so the app's code runs here.
package org.bingmaps.sdk;

public class Pushpin {
    public Coordinate Location;
    public PushpinOptions Options;

    public Pushpin(Coordinate location, PushpinOptions options) {
        Location = location;
        Options = options;
    }
}
