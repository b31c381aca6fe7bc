// Stand-in for the Bing Maps Android SDK class EntityLayer (the real SDK renders an online map),
// used so the app's code runs here.
package org.bingmaps.sdk;

import java.util.ArrayList;
import java.util.List;

/** A named layer holding pushpins and polylines. */
public class EntityLayer {
    final String name;
    private final List<Object> entities = new ArrayList<Object>();

    public EntityLayer(String name) {
        this.name = name;
    }

    public void clear() {
        entities.clear();
    }

    public void add(Object entity) {
        entities.add(entity);
    }

    /** The real layer sends its entities to the map renderer here; there is none to send to. */
    public void updateLayer() {
    }

    public List<Object> getEntities() {
        return entities;
    }
}
