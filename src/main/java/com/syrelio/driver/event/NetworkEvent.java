package com.syrelio.driver.event;

/**
 * Connection state: 1 network up, 2 network down, 3 location fix, 4 location failed, 5 socket alive,
 * 6 socket closed, 7 resumed after a business upload, 8 socket logged in.
 */
public class NetworkEvent extends BaseEvent {

    public NetworkEvent(int type) {
        super(type);
    }
}
