// Stands in for the AMap SDK: a marker on an AMap (made by AMap.addMarker from its options).
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.List;
import java.util.function.Supplier;

public final class Marker {
    private final List<Marker> map;
    private final Supplier<AMap.InfoWindowAdapter> infoWindowAdapter;
    private final String title, snippet;
    private final BitmapDescriptor icon;
    private LatLng position;
    private Object object;

    /** map: the marker list of its AMap; infoWindowAdapter: that map's current adapter. */
    public Marker(MarkerOptions options, List<Marker> map, Supplier<AMap.InfoWindowAdapter> infoWindowAdapter) {
        this.map = map;
        this.infoWindowAdapter = infoWindowAdapter;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void remove() {
        map.remove(this);
    }

    /** Builds the info window through the map's adapter: its window, else its contents. */
    public void showInfoWindow() {
        AMap.InfoWindowAdapter adapter = infoWindowAdapter.get();
        if (adapter != null && map.contains(this) && adapter.getInfoWindow(this) == null) {
            adapter.getInfoContents(this);
        }
    }
}
