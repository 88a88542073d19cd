package com.syrelio.driver.data.entity;

/**
 * One feedback the driver sent and the service's reply (empty until answered).
 */
public class FeedBackEntity {
    public String content;
    public String reply;
}
