package com.syrelio.driver.data.entity;

import java.io.Serializable;

/**
 * One fare line of an order: its name and amount as text.
 */
public class OrderCostItemEntity implements Serializable {
    public String item;
    public String cost;
}
