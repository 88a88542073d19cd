// Stands in for the AMap SDK: a junction view (the stand-in has none).
package com.amap.api.navi.model;

public class AMapNaviCross {
}
