// Stands in for the AMap SDK: a line on an AMap (made by AMap.addPolyline from its options).
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final PolylineOptions options;
    private final List<Object> map;

    /** map: the overlay list of its AMap. */
    public Polyline(PolylineOptions options, List<Object> map) {
        this.options = options;
        this.map = map;
    }

    public void remove() {
        map.remove(options);
    }
}
