package com.syrelio.driver.data.entity;

/**
 * The driver's queue state: onQueue 1 while queueing, then the site's name and the driver's place
 * in its queue (1 = first).
 */
public class QueueEntity {
    public int onQueue;
    public String siteName;
    public int rank;
}
