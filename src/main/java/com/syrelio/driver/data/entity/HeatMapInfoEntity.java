package com.syrelio.driver.data.entity;

import java.util.List;

/**
 * Heat map points around the driver.
 */
public class HeatMapInfoEntity {
    private List<NearByPointEntity> coordinates;

    public List<NearByPointEntity> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<NearByPointEntity> coordinates) {
        this.coordinates = coordinates;
    }
}
