/*
 * Summary of one order for the home page, copied from a HomePageOrderEntity by a JSON round trip
 * that matches properties by name. A null entity gives an empty instance.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.HomePageOrderEntity;
import com.zenmevex.utils.TypeUtils;

public class HomePageOrderVO {
    public Long deparTime;

    public Double totalFare;

    public String actualPasNum;

    public String originAddress;

    public String destAddress;

    public Integer typeTrip;

    public Integer typeTime;

    public Integer subStatus;

    public String uuid;

    public static HomePageOrderVO createFrom(HomePageOrderEntity orderEntity) {
        if (orderEntity == null) {
            return new HomePageOrderVO();
        }

        return JSON.parseObject(JSON.toJSONString(orderEntity), HomePageOrderVO.class);
    }

    /**
     * Passes the nullable departure time through TypeUtils.longValue instead of unboxing it
     * directly; the address getters likewise pass their values through TypeUtils.getValue.
     */
    public long getDepartTime() {
        return TypeUtils.longValue(deparTime);
    }

    public String getOriginAddress() {
        return TypeUtils.getValue(originAddress);
    }

    public String getDestAddress() {
        return TypeUtils.getValue(destAddress);
    }
}
