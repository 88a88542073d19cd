package com.syrelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Fare of a carpool order: the total and its lines. Passed between screens as a Serializable
 * extra, so the lines are Serializable too.
 */
public class FareEntity implements Serializable {
    public String totalFare;
    public List<ItemFareEntity> fareItemList;
    public int joinStatus;
}
