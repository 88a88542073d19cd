// Stands in for the AMap SDK: a heat map overlay source keeping its points.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HeatmapTileProvider implements TileProvider {
    private final List<LatLng> data;

    private HeatmapTileProvider(List<LatLng> data) {
        this.data = data;
    }

    public static class Builder {
        private List<LatLng> data = new ArrayList<>();

        public Builder data(Collection<LatLng> points) {
            data = new ArrayList<>(points);
            return this;
        }

        public HeatmapTileProvider build() {
            return new HeatmapTileProvider(new ArrayList<>(data));
        }
    }
}
