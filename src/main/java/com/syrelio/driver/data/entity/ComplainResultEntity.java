package com.syrelio.driver.data.entity;

/**
 * Answer of the "is this order complained about" query.
 */
public class ComplainResultEntity {
    public String orderUuid;
    /** 0 none, 1 being dealt with, 2 finished */
    public int status;
    public String reason;
    public String detail;
}
