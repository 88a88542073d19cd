// Stands in for the AMap SDK: a bus route result (the app asks for none).
package com.amap.api.services.route;

public class BusRouteResult extends RouteResult {
    BusRouteResult() {
        super(null, null);
    }
}
