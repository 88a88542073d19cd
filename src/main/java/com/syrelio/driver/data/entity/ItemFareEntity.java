package com.syrelio.driver.data.entity;

import java.io.Serializable;

/**
 * One fare line: its name and amount as text.
 */
public class ItemFareEntity implements Serializable {
    public String item;
    public String cost;
}
