/*
 * Summary of one order for list rows, copied from an OrderSummaryEntity through a fastjson JSON
 * round trip. Static helpers map order kinds to string resource ids for trip tags.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.OrderSummaryEntity;

public class OrderSummaryVO {
    public Long deparTime;
    public String destAddress;
    public Integer mainStatus;
    public String originAddress;
    public Double planTrip;
    public int typeTime;
    public int typeTrip;
    public String uuid;
    public Integer actualPasNum;
    public Integer subStatus;
    public Double totalFare;
    public Integer typeModule;

    public static OrderSummaryVO createFrom(OrderSummaryEntity orderSummaryEntity) {
        if (orderSummaryEntity == null)
            return new OrderSummaryVO();
        String json = JSON.toJSONString(orderSummaryEntity);
        return JSON.parseObject(json, OrderSummaryVO.class);
    }

    /**
     * Reads the field deparTime and returns 0 when it is null, so an absent departure time comes
     * back as epoch millisecond 0.
     */
    public long getDepartTime() {
        return deparTime == null ? 0 : deparTime;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    /**
     * A missing planned distance becomes 0.0 instead of null.
     */
    public Double getPlanTrip() {
        return planTrip == null ? 0 : planTrip;
    }

    public int getTypeTime() {
        return typeTime;
    }

    /**
     * 获取行程类型， 如： 即刻、预约
     */
    public static int tripType(Integer beasModule, Integer typeTime) {
        // Returns an R.string id, or 0 when no case matches, as for module 6. A null module throws
        // NullPointerException on unboxing, and so does a null typeTime for module 1.
        int type = 0;
        switch (beasModule){
            case 1:
                // Module 1 splits on typeTime: tripType(1, 1) gives the right-now tag, while
                // tripType(1, 2) or any other value gives the appointment tag.
                if (typeTime == 1){
                    type = R.string.tag_rightnow;
                } else {
                    type = R.string.tag_appintment;
                }

                break;
            case 2: //"日租";
                type = R.string.tag_daily_rent;
                break;
            case 3: //半日租;
                type = R.string.tag_half_day_rent;
                break;
            case 4: //"送机";
                type = R.string.tag_airport_drop_off;
                break;
            case 5: //"接机";
                type = R.string.tag_airport_pickup;
                break;
        }

        return type;
    }

    public static int tripTypeCarpool(Integer typeTime) {
        // Carpool handles only typeTime 1 and 2; any other value returns 0, and a null argument
        // throws NullPointerException on unboxing.
        int type = 0;
        switch (typeTime){
            case 1:
                type = R.string.tag_rightnow;
                break;
            case 2:
                type = R.string.tag_appintment;
                break;
        }
        return type;
    }

}
