/*
 * Holds a heat map card's interval and range as public fields. setIntrval writes interval, and
 * callers can also set either field directly.
 */
package com.syrelio.driver.data.entity;

public class HeatmapCardEntity {
    /*
    *   range 范围
        interval 时间间隔
    */
    public int interval;
    public double range;

    public int getInterval() {
        return interval;
    }

    public double getRange() {
        return range;
    }

    public void setIntrval(int interval) {
        this.interval = interval;
    }

    public void setRange(double range) {
        this.range = range;
    }
}
