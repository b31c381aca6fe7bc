// Stand-in for the Bing Maps Android SDK class Point (the real SDK renders an online map),
// used so the app's code runs here.
package org.bingmaps.sdk;

/** A pixel offset, such as a pushpin's anchor. */
public class Point {
    public final int X, Y;

    public Point(int x, int y) {
        X = x;
        Y = y;
    }
}
