// Stands in for the AMap SDK: a route notice (the stand-in sends none).
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}
