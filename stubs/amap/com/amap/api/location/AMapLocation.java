// Stands in for the AMap SDK: a location fix with the place it lies in (province, city, district adCode).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    String province, city, adCode;
    int errorCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    /** 0 for a good fix. */
    public int getErrorCode() {
        return errorCode;
    }
}
