// Stands in for the AMap SDK: a point of interest found by a search.
package com.amap.api.services.core;

public class PoiItem {
    private final String id, title, snippet;
    private final LatLonPoint latLonPoint;

    public PoiItem(String id, LatLonPoint latLonPoint, String title, String snippet) {
        this.id = id;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    /** The address. */
    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
