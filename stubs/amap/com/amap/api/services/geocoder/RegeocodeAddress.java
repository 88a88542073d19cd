// Stands in for the AMap SDK: the address found for a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress, city, adCode;
    private final List<PoiItem> pois;

    RegeocodeAddress(String formatAddress, String city, String adCode, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.adCode = adCode;
        this.pois = pois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    /** The district's points of interest, nearest first. */
    public List<PoiItem> getPois() {
        return pois;
    }
}
