package com.syrelio.driver.data.entity;

/**
 * Home page data in HomePageVO's own field names.
 */
public class HomePageEntity {
}
