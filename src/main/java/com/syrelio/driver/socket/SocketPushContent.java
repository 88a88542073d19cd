package com.syrelio.driver.socket;

/**
 * Content of a PUSH frame: what happened (opCode), the push's own id to acknowledge, and the
 * order data. orderUuid is filled by SocketService from data (main order first).
 */
public class SocketPushContent {
    public Integer opCode;
    public String pushUuid;
    public String orderUuid;
    public SocketData data;
}
