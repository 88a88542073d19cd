// Stands in for the AMap SDK: a traffic facility (the stand-in has none).
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
