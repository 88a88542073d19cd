/*
 * Carries an integer type code and up to three untyped payload slots over the event bus, and the
 * receiver casts each slot according to the type code.
 */
package com.zenmevex.map.event

class MapEvent(val type: Int, val data1: Any? = null, val data2: Any? = null, val data3: Any? = null) {

    constructor(type: Int, any1: Any) : this(type, any1, null, null)

    companion object {
        const val TYPE_LATLNG_LIST = 100 //导航类型
        const val TYPE_STOP_NAVI = 101 //停止导航

        const val TYPE_CIRCLE = 3050 //绘制圆
        const val TYPE_POLYGON = 3051 // 多边形
    }
}
