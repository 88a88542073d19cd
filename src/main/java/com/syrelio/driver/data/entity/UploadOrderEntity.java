package com.syrelio.driver.data.entity;

import com.amap.api.maps.model.LatLng;

/**
 * The current order's trip state that the socket sends with each location upload: mileage in km,
 * the fix time in epoch milliseconds and its accuracy.
 */
public class UploadOrderEntity {
    public LatLng currentPoint;
    public String passengerUuid;
    public double mileage;
    public long uploadTime;
    public float accuracy;
}
