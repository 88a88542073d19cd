/*
 * Request message asking for an order's location. Both constructors tag it with
 * MessageType.GET_LOCATION_ORDER and set the same fixed appid literal, so only orderUuid differs
 * between them.
 */
package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;
import com.syrelio.driver.socket.message.base.MessageType;

public class GetLocationOrderMessage extends Message {
    private String appid;
    private String orderUuid;

    /**
     * With this form orderUuid stays null until setOrderUuid is called.
     */
    public GetLocationOrderMessage() {
        super.setType(MessageType.GET_LOCATION_ORDER);
        this.appid = "YOUR_APP_ID";
    }

    public GetLocationOrderMessage(String orderUuid) {
        super.setType(MessageType.GET_LOCATION_ORDER);
        this.appid = "YOUR_APP_ID";
        this.orderUuid = orderUuid;
    }

    public String getAppid() {
        return this.appid;
    }

    public String getOrderUuid() {
        return this.orderUuid;
    }

    /**
     * Replaces the literal set by the constructors.
     */
    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }
}
