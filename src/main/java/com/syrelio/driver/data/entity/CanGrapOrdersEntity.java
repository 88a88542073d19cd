package com.syrelio.driver.data.entity;

/**
 * Number of orders the driver can grab (order pool / carpool pool).
 */
public class CanGrapOrdersEntity {
    private int orderCount;

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }
}
