// Stands in for the AMap SDK: the source of a tile overlay (the stand-in draws no tiles).
package com.amap.api.maps.model;

public interface TileProvider {
}
