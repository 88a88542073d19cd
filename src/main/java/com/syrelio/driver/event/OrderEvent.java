package com.syrelio.driver.event;

/**
 * Order events: socket pushes (obj1 = SocketPushContent, keyed by opCode) and the app's own order
 * changes (1 fare set, 2 listening, 4 location reply, 5 fare update, 4000/4001/5000/6000...).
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
