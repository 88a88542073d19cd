package com.syrelio.driver.socket.message.base;

/**
 * Kind of a socket frame, sent as its name in the "type" field. Requests and their *_RESPONSE
 * answers share the prefix; PUSH comes from the server and is answered with PUSH_RESPONSE.
 */
public enum MessageType {
    LOGIN,
    LOGIN_RESPONSE,
    HEART_BEAT,
    UPLOAD_LOCATION,
    UPLOAD_LOCATION_RESPONSE,
    GET_LOCATION_ORDER,
    GET_LOCATION_ORDER_RESPONSE,
    PUSH,
    PUSH_RESPONSE
}
