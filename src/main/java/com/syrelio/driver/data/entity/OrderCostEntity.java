/*
 * Serializable holder for an order's cost breakdown: a list of cost items, a total fare kept as a
 * String, and an int typeTrip, as returned by the repository's fare calls.
 */
package com.syrelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class OrderCostEntity implements Serializable {
    public List<OrderCostItemEntity> costItems;
    /**
     * Starts as "0", so an instance from the no-argument constructor reports a zero total instead
     * of null; the two-argument constructor leaves typeTrip at 0.
     */
    public String totalFare = "0";
    public int typeTrip;
    public OrderCostEntity() {

    }

    public OrderCostEntity(List<OrderCostItemEntity> costItems, String totalFare) {
        this.costItems = costItems;
        this.totalFare = totalFare;
    }

    public OrderCostEntity(List<OrderCostItemEntity> costItems, String totalFare, int typeTrip) {
        this.costItems = costItems;
        this.totalFare = totalFare;
        this.typeTrip = typeTrip;
    }
}
