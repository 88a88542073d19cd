package com.syrelio.driver.data.entity;

import java.io.Serializable;

/**
 * The passenger of an order. PassengerVO copies it by field name.
 */
public class PassengerEntity implements Serializable {
    public String uuid;
    public String mobile;
    public String face;
}
