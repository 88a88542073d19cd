// Stands in for the AMap SDK: the calculated navigation route.
package com.amap.api.navi.model;

public class AMapNaviPath {
    private final int allLength;

    public AMapNaviPath(int allLength) {
        this.allLength = allLength;
    }

    /** Length in metres. */
    public int getAllLength() {
        return allLength;
    }
}
