package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;
import com.syrelio.driver.socket.message.base.MessageType;

/**
 * Keep-alive frame; the server answers with a HEART_BEAT frame of its own.
 */
public class HeartBeatMessage extends Message {

    public HeartBeatMessage(String clientUuid) {
        super.setType(MessageType.HEART_BEAT);
        super.setClientUuid(clientUuid);
    }
}
