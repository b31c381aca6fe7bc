// Stand-in for the Bing Maps Android SDK class LayerManager (the real SDK renders an online map),
// used so the app's code runs here.
package org.bingmaps.sdk;

import java.util.HashMap;
import java.util.Map;

/** The map's layers by name; adding a layer replaces one of the same name. */
public class LayerManager {
    private final Map<String, EntityLayer> layers = new HashMap<String, EntityLayer>();

    public void addLayer(EntityLayer layer) {
        layers.put(layer.name, layer);
    }

    public EntityLayer getLayerByName(String name) {
        return layers.get(name);
    }
}
