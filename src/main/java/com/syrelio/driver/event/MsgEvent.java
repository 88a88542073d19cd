package com.syrelio.driver.event;

/**
 * Message events: 6001 system message pushed (obj1 = SocketData), 5000 message read (obj1 = uuid).
 */
public class MsgEvent extends BaseEvent {

    public MsgEvent(int type, Object obj1) {
        super(type, obj1);
    }
}
