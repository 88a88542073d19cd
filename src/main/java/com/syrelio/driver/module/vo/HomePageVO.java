/*
 * Home-page summary with order count, income, online time and a single order. It is built either
 * from a HomePageEntity by a name-matching JSON round trip or from a HomeEntity by copying fields
 * one by one. getStrOnlineTime formats the online time as hours:minutes, and getList wraps the
 * single order in a list.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.HomeEntity;
import com.syrelio.driver.data.entity.HomePageEntity;
import com.syrelio.driver.data.entity.HomePageOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class HomePageVO {
    public Integer orderCount;

    /**
     * Starts at 0.00, which the HomeEntity path replaces with totalIncome.
     */
    public Double orderIncome = 0.00;

    public HomePageOrderVO orderList;


    public Long onlineTime;

    private static final int HOUR = 3600;

    private static final int MINUTE = 60;

    public static HomePageVO createFrom(HomePageEntity homePage) {
        if (homePage == null) {
            return new HomePageVO();
        }

        return JSON.parseObject(JSON.toJSONString(homePage), HomePageVO.class);
    }

    /**
     * Maps differently named fields (totalOrderDone, totalIncome, onWorkTime) by hand, since a
     * name-based JSON copy would not match them. A null orderList stays null and does not become
     * an empty order.
     */
    public static HomePageVO createFrom(HomeEntity homePage) {
        HomePageVO homePageVO = new HomePageVO();
        if (homePage == null) {
            return homePageVO;
        }

        homePageVO.orderCount = homePage.totalOrderDone;
        homePageVO.orderIncome = homePage.totalIncome;
        homePageVO.onlineTime = homePage.onWorkTime;
        HomePageOrderEntity listEntity = homePage.orderList;
        homePageVO.orderList = listEntity == null ? null : HomePageOrderVO.createFrom(listEntity);

        return homePageVO;
    }

    /**
     * Treats onlineTime as milliseconds: null or anything under 1000 gives "00:00". Otherwise the
     * whole seconds are split into hours and remaining minutes, and leftover seconds are dropped.
     * For example, 5,430,000 ms is 5430 s, which is 1 h and 30 min, giving "01:30". Hours above 99
     * print with more than two digits.
     */
    public String getStrOnlineTime() {
        if (onlineTime != null && onlineTime >= 1000) {
            int onLineSec = (int) (onlineTime / 1000);
            int hour = onLineSec / HOUR;
            int minutes = (onLineSec % HOUR) / MINUTE;
            StringBuilder sb = new StringBuilder();
            if (hour < 10) {
                sb.append("0");
            }
            sb.append(hour);
            sb.append(":");
            if (minutes < 10) {
                sb.append("0");
            }
            sb.append(minutes);
            return sb.toString();
        }
        return "00:00";
    }

    /**
     * Returns a new list with zero or one element, never null.
     */
    public List<HomePageOrderVO> getList() {
        List<HomePageOrderVO> homePageOrders = new ArrayList<>();
        HomePageOrderVO orderVO = orderList;
        if (orderVO != null) {
            homePageOrders.add(orderVO);
        }
        return homePageOrders;
    }
}
