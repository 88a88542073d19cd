/*
 * Reply to a location-order request holding the order id, a success flag, a message, a position,
 * mileage and an upload time. There is no constructor, so no message type is set here, and every
 * field starts null until its setter runs.
 */
package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;
import com.zenmevex.utils.TypeUtils;

public class GetLocationOrderResponseMessage extends Message {
    private Double lat;
    private Double lng;
    private Double mileage;
    private String msg;
    private String orderUuid;
    private Boolean success;
    private Long uploadTime;

    /**
     * lat and lng are returned boxed and can be null when the reply lacks them, so callers that
     * unbox must check first.
     */
    public Double getLat() {
        return this.lat;
    }

    public Double getLng() {
        return this.lng;
    }

    /**
     * Returns a primitive, so the boxed mileage goes through TypeUtils.toDouble instead of being unboxed
     * directly.
     */
    public double getMileage() {
        return TypeUtils.toDouble(this.mileage);
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * The id passes through TypeUtils.getValue, while toString below prints the raw field.
     */
    public String getOrderUuid() {
        return TypeUtils.getValue(this.orderUuid);
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public Long getUploadTime() {
        return this.uploadTime;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }

    /**
     * Reads the fields directly, not through the getters, so a missing mileage prints as null
     * here.
     */
    @Override
    public String toString() {
        return "GetLocationOrderResponseMessage{orderUuid='" + this.orderUuid + '\'' + ", success=" + this.success + ", msg='" + this.msg + '\'' + ", lng=" + this.lng + ", lat=" + this.lat + ", mileage=" + this.mileage + ", uploadTime=" + this.uploadTime + '}';
    }
}
