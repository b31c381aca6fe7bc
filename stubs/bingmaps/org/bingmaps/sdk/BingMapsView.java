// Stand-in for the Bing Maps Android SDK class BingMapsView (the real SDK renders an online map),
// used so the app's code runs here.
package org.bingmaps.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/** Keeps the centre, zoom and layers that the app sets; it draws no map. */
public class BingMapsView extends View {
    private static final int MIN_ZOOM = 1, MAX_ZOOM = 19;
    private final LayerManager layerManager = new LayerManager();
    private MapLoadedListener mapLoadedListener;
    private Coordinate center;
    private int zoom;

    public BingMapsView(Context context) {
        super(context);
    }

    public BingMapsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Centres the map and tells the MapLoadedListener on the main thread that the map is ready. */
    public void loadMap(String key, Coordinate center, int zoom) {
        setCenterAndZoom(center, zoom);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mapLoadedListener != null) mapLoadedListener.onAvailableChecked();
            }
        });
    }

    public void setMapLoadedListener(MapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    /** The zoom is kept within the map's zoom levels. */
    public void setCenterAndZoom(Coordinate center, int zoom) {
        this.center = center;
        this.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public void zoomIn() {
        setCenterAndZoom(center, zoom + 1);
    }

    public void zoomOut() {
        setCenterAndZoom(center, zoom - 1);
    }

    public LayerManager getLayerManager() {
        return layerManager;
    }

    public Coordinate getCenter() {
        return center;
    }

    public int getZoom() {
        return zoom;
    }
}
