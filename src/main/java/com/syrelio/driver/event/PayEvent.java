package com.syrelio.driver.event;

/**
 * Payment result: 1 paid, 2 failed, 3 not sent (clears the pay cache).
 */
public class PayEvent extends BaseEvent {

    public PayEvent(int type) {
        super(type);
    }
}
