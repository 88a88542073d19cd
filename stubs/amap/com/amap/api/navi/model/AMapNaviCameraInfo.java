// Stands in for the AMap SDK: a road camera (the stand-in has none).
package com.amap.api.navi.model;

public class AMapNaviCameraInfo {
}
