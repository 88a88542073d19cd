package com.syrelio.driver.data.entity;

/**
 * A crosstown queue site; queueStatus 1 marks the site the driver queues at.
 */
public class QueueCityEntity {
    public String siteUuid;
    public String siteName;
    public int queueStatus;
}
