package com.syrelio.driver.data.entity;

/**
 * Answer of the invitation query for an order.
 */
public class InvitationEntity {
}
