/*
 * Holds a serializable latitude and longitude. The getters box to Double and the setters unbox, so
 * setLat(null) throws NullPointerException.
 */
package com.syrelio.driver.data.entity;

import java.io.Serializable;

public class NearByPointEntity implements Serializable {

    public double lat;
    public double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

}
