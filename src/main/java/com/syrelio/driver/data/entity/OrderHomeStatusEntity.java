package com.syrelio.driver.data.entity;

/**
 * Order needing attention on the home page: status 1 departure time reached, 2 in service, 3
 * unpaid for long, 4 about to start; orderUuid names the order.
 */
public class OrderHomeStatusEntity {
    public int status;
    public String orderUuid;
}
