// Stands in for the AMap SDK: a walking route result (the app asks for none).
package com.amap.api.services.route;

public class WalkRouteResult extends RouteResult {
    WalkRouteResult() {
        super(null, null);
    }
}
