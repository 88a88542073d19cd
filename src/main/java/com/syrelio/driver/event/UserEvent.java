package com.syrelio.driver.event;

/**
 * Account events: 2 logged out, 3 password reset, 4 banned by a push (obj1 = SocketData).
 */
public class UserEvent extends BaseEvent {

    public UserEvent(int type) {
        super(type);
    }

    public UserEvent(int type, Object obj1) {
        super(type, obj1);
    }
}
