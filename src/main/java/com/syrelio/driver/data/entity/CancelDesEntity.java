package com.syrelio.driver.data.entity;

/**
 * What cancelling this order means for the driver: a title (description) and its text (details).
 */
public class CancelDesEntity {
    public String description;
    public String details;
}
