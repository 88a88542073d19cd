// Stands in for the AMap SDK: lane guidance (the stand-in has no lanes).
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
