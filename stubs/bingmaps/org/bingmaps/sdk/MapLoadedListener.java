// Stand-in for the Bing Maps Android SDK class MapLoadedListener (the real SDK renders an online map),
// used so the app's code runs here.
package org.bingmaps.sdk;

public interface MapLoadedListener {
    void onAvailableChecked();
}
