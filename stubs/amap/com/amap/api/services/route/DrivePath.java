// Stands in for the AMap SDK: a found drive route.
package com.amap.api.services.route;

public class DrivePath extends Path {
    DrivePath(float distance, long duration) {
        super(distance, duration);
    }
}
