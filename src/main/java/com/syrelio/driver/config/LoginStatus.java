package com.syrelio.driver.config;

/**
 * Values of DriverEntity.isFirst. IS_FIRST marks a driver who has not logged in before and must
 * pass the identity check first.
 */
public class LoginStatus {
    public static final Integer IS_FIRST = 1;
}
