package com.syrelio.driver.data.entity;

/**
 * One selectable cancel reason.
 */
public class CancelReasonEntity {
    public String tagName;
}
