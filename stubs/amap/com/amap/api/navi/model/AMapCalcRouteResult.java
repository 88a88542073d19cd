// Stands in for the AMap SDK: the result of a navigation route calculation.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
}
