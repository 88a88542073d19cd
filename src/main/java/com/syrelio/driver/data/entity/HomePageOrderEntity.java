package com.syrelio.driver.data.entity;

/**
 * The order shown on the home page. HomePageOrderVO copies it by field name.
 */
public class HomePageOrderEntity {
    public String uuid;
    public Long deparTime;
    public Double totalFare;
    public String actualPasNum;
    public String originAddress;
    public String destAddress;
    public Integer typeTrip;
    public Integer typeTime;
    public Integer subStatus;
}
