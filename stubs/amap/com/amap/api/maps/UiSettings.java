// Stands in for the AMap SDK: the map's gesture and control settings, kept as values.
package com.amap.api.maps;

public class UiSettings {
    private boolean gestureScaleByMapCenter, myLocationButtonEnabled, rotateGesturesEnabled = true,
            tiltGesturesEnabled = true, zoomControlsEnabled = true;

    UiSettings() {
    }

    public void setGestureScaleByMapCenter(boolean enabled) {
        gestureScaleByMapCenter = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
