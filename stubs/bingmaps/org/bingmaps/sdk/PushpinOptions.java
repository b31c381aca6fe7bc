// Stand-in for the Bing Maps Android SDK class PushpinOptions (the real SDK renders an online map),
// used so the app's code runs here.
package org.bingmaps.sdk;

public class PushpinOptions {
    public String Icon;
    public int Width, Height;
    public Point Anchor;
}
