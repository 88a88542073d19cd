// Stands in for the AMap SDK: a service area (the stand-in has none).
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
