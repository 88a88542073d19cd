package com.syrelio.driver.data.entity;

/**
 * Details of one withdrawal (token/user/cashInfo).
 */
public class WithdrawDetailsEntity {
}
