package com.syrelio.driver.event;

/**
 * Order events: socket pushes, typed by their opCode with obj1 = SocketPushContent, and the app's
 * own order notices (e.g. 5: obj1 order uuid, obj2 fare so far).
 */
public class OrderEvent extends BaseEvent {

    public OrderEvent(int type) {
        super(type);
    }

    public OrderEvent(int type, Object obj1) {
        super(type, obj1);
    }

    public OrderEvent(int type, Object obj1, Object obj2) {
        super(type, obj1, obj2);
    }
}
