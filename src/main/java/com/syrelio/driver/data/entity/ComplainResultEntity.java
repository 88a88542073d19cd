package com.syrelio.driver.data.entity;

/**
 * Answer of the "is this order complained about" query.
 */
public class ComplainResultEntity {
}
