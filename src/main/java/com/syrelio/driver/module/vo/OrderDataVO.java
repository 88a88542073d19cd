/*
 * Groups one page of order data from two sources: carpool orders as CarpoolOrderListEntity items
 * with their fare total and count, and designated-driver orders as OrderSummaryEntity items with
 * their unpaid fare total and count. It has plain getters and setters with no defaults, so any
 * field left unset reads null.
 */
package com.syrelio.driver.module.vo;

import com.syrelio.driver.data.entity.CarpoolOrderListEntity;
import com.syrelio.driver.data.entity.OrderSummaryEntity;

import java.util.List;

public class OrderDataVO {

    private List<CarpoolOrderListEntity> joinPageList;// 共乘订单
    /**
     * Fare totals are kept as strings and counts as nullable Integers. Callers must handle null
     * and parse the amounts themselves when they need numbers.
     */
    private String  orderFareSum;//String 共乘金额
    private Integer orderSum;//Integer 共乘笔数
    private List<OrderSummaryEntity> pageList;//List<OrderSummaryEntity> 代驾订单
    private String  unpaidOrderFareSum;// 代驾未付款金额
    private Integer unpaidOrderSum;// 代驾未付款笔数


    public List<CarpoolOrderListEntity> getJoinPageList() {
        return joinPageList;
    }

    public String getOrderFareSum() {
        return orderFareSum;
    }

    public Integer getOrderSum() {
        return orderSum;
    }

    public List<OrderSummaryEntity> getPageList() {
        return pageList;
    }

    public String getUnpaidOrderFareSum() {
        return unpaidOrderFareSum;
    }

    public Integer getUnpaidOrderSum() {
        return unpaidOrderSum;
    }

    public void setJoinPageList(List<CarpoolOrderListEntity> joinPageList) {
        this.joinPageList = joinPageList;
    }

    public void setOrderFareSum(String orderFareSum) {
        this.orderFareSum = orderFareSum;
    }

    public void setOrderSum(Integer orderSum) {
        this.orderSum = orderSum;
    }

    public void setPageList(List<OrderSummaryEntity> pageList) {
        this.pageList = pageList;
    }

    public void setUnpaidOrderFareSum(String unpaidOrderFareSum) {
        this.unpaidOrderFareSum = unpaidOrderFareSum;
    }

    public void setUnpaidOrderSum(Integer unpaidOrderSum) {
        this.unpaidOrderSum = unpaidOrderSum;
    }
}
