package com.syrelio.driver.data.entity;

/**
 * The driver's queue state: onQueue 1 while queueing.
 */
public class QueueEntity {
    public int onQueue;
}
