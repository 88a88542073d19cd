package com.syrelio.driver.data.entity;

/**
 * Regulator information of the driver.
 */
public class GovernEntity {
}
