/*
 * Serializable holder for one address: display text, detail text and optional latitude and
 * longitude. getLatLng combines the coordinates into a map point.
 */
package com.syrelio.driver.module.vo;

import com.amap.api.maps.model.LatLng;
import com.zenmevex.utils.TypeUtils;

import java.io.Serializable;

public class AddressVO implements Serializable {

  private String address;

  private String addressDetail;

  private Double lat;

  private Double lng;

  /**
   * Text getters go through TypeUtils.getValue. Lat and lng are returned as stored and may be
   * null.
   */
  public String getAddress() {
      return TypeUtils.getValue(address);
  }

  public String getAddressDetail() {
      return TypeUtils.getValue(addressDetail);
  }

  public Double getLat() {
    return lat;
  }

  /**
   * Returns null unless both lat and lng are set; unlike CarpoolOrderVO's coordinate getters, zero
   * and negative values are accepted, so lat 0.0 with lng -1.5 still gives a point.
   */
  public LatLng getLatLng() {
    if (lat != null && lng != null) {
      return new LatLng(lat.doubleValue(), lng.doubleValue());
    }

    return null;
  }

  public Double getLng() {
    return lng;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAddressDetail(String addressDetail) {
    this.addressDetail = addressDetail;
  }

  public void setLat(Double lat) {
    this.lat = lat;
  }

  public void setLng(Double lng) {
    this.lng = lng;
  }

  @Override
  public String toString() {
    // Prints the raw fields, not the TypeUtils-processed getter values, so an unset address
    // appears as null.
    return "AddressVO{" +
                   ", address='" + address + '\'' +
                   ", addressDetail='" + addressDetail + '\'' +
                   ", lat=" + lat +
                   ", lng=" + lng +
                   '}';
  }
}
