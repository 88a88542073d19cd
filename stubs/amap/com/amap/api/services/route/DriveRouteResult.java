// Stands in for the AMap SDK: the drive routes found between two points.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveRouteResult extends RouteResult {
    private final List<DrivePath> paths;
    private final RouteSearch.DriveRouteQuery driveQuery;

    DriveRouteResult(LatLonPoint startPos, LatLonPoint targetPos, List<DrivePath> paths, RouteSearch.DriveRouteQuery driveQuery) {
        super(startPos, targetPos);
        this.paths = paths;
        this.driveQuery = driveQuery;
    }

    /** The query that this result answers. */
    public RouteSearch.DriveRouteQuery getDriveQuery() {
        return driveQuery;
    }

    public List<DrivePath> getPaths() {
        return paths;
    }
}
