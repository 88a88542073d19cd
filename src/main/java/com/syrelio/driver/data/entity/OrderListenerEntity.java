package com.syrelio.driver.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The driver's order listening settings (token/user/getRemindType, sent back with
 * token/user/remind). appointTimeStart/End are epoch milliseconds as text, "" when unset.
 * Switches are 1 on, 0 off.
 */
public class OrderListenerEntity {
    public int remindType;
    public String appointTimeStart;
    public String appointTimeEnd;
    public int listenDown;
    public int rejectStationOrder;
    public int sameWayModel;
    public String sameWayAddress;
    public Double sameWayLat;
    public Double sameWayLng;
    public Integer sameWayResNum;

    public int getRemindType() {
        return remindType;
    }

    /**
     * appointTimeStart as a number, null when unset or not a number.
     */
    @JSONField(serialize = false)
    public Long getStartTime() {
        return toTime(appointTimeStart);
    }

    @JSONField(serialize = false)
    public Long getEndTime() {
        return toTime(appointTimeEnd);
    }

    private static Long toTime(String text) {
        if (text == null || text.trim().isEmpty())
            return null;
        try {
            return Long.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
