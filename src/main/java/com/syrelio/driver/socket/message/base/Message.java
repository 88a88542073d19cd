package com.syrelio.driver.socket.message.base;

/**
 * Fields every socket frame carries: its type, the sender's uuid (the driver's on outgoing frames)
 * and, where needed, the login token. Incoming frames are parsed as Message first to read the type.
 */
public class Message {
    private MessageType type;
    private String clientUuid;
    private String token;

    public MessageType getType() {
        return this.type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public String getClientUuid() {
        return this.clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
