package com.syrelio.driver.module.vo;

/**
 * The driver of an order.
 */
public class DriverVO {
}
