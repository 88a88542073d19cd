// Stands in for the AMap SDK: a cycling route result (the app asks for none).
package com.amap.api.services.route;

public class RideRouteResult extends RouteResult {
    RideRouteResult() {
        super(null, null);
    }
}
