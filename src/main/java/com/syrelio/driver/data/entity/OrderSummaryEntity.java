package com.syrelio.driver.data.entity;

/**
 * One row of an order list. OrderSummaryVO copies it by field name.
 */
public class OrderSummaryEntity {
    public String uuid;
    public Long deparTime;
    public String originAddress;
    public String destAddress;
    public Integer mainStatus;
    public Integer subStatus;
    public Double planTrip;
    public int typeTime;
    public int typeTrip;
    public Integer typeModule;
    public Integer actualPasNum;
    public Double totalFare;
}
