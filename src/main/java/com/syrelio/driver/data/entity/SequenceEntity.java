/*
 * Bean pairing an order uuid and a main order uuid with an int handleSequence, read and written
 * only through plain getters and setters; handleSequence defaults to 0 and both Strings to null.
 */
package com.syrelio.driver.data.entity;

public class SequenceEntity {
    private int handleSequence;

    private String mainOrderUuid;

    private String orderUuid;

    public int getHandleSequence() {
        return handleSequence;
    }

    public String getMainOrderUuid() {
        return mainOrderUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setHandleSequence(int handleSequence) {
        this.handleSequence = handleSequence;
    }

    public void setMainOrderUuid(String mainOrderUuid) {
        this.mainOrderUuid = mainOrderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }
}
