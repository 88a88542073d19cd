package com.syrelio.driver.data.entity;

/**
 * One selectable complaint reason.
 */
public class ComplainEntity {
    public String tagName;
}
