// Stands in for the AMap SDK: cruise-mode statistics (the stand-in sends none).
package com.amap.api.navi.model;

public class AimLessModeStat {
}
