// Stands in for the AMap SDK: cruise-mode congestion (the stand-in has none).
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
