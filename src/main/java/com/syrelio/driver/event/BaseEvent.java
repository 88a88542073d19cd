package com.syrelio.driver.event;

/**
 * Base of the EventBus events: an integer type and up to four payload objects, kept in the order
 * the sender passed them. Receivers read obj1..obj4 at the positions the sender filled.
 */
public class BaseEvent {
    public int type;
    public Object obj1;
    public Object obj2;
    public Object obj3;
    public Object obj4;

    public BaseEvent(int type) {
        this.type = type;
    }

    public BaseEvent(int type, Object obj1) {
        this.type = type;
        this.obj1 = obj1;
    }

    public BaseEvent(int type, Object obj1, Object obj2) {
        this(type, obj1);
        this.obj2 = obj2;
    }

    public BaseEvent(int type, Object obj1, Object obj2, Object obj3) {
        this(type, obj1, obj2);
        this.obj3 = obj3;
    }

    public BaseEvent(int type, Object obj1, Object obj2, Object obj3, Object obj4) {
        this(type, obj1, obj2, obj3);
        this.obj4 = obj4;
    }
}
