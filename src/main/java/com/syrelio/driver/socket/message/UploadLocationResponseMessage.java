package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;

/**
 * Server's answer to UPLOAD_LOCATION. With an order it carries the order's uuid and its fare so
 * far; without one both stay null.
 */
public class UploadLocationResponseMessage extends Message {
    private String orderUuid;
    private Double totalFare;

    public String getOrderUuid() {
        return this.orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Double getTotalFare() {
        return this.totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }
}
