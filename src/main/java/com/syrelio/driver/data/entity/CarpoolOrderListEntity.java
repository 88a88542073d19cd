/*
 * Holds a list-level summary of orders: route labels, a mainOrderUuid, counts, fare totals and the
 * individual entries in orderInfoList. Every field is private and is reached only through a plain
 * getter and setter that do no checking. Unlike CarpoolOrderEntity, the counts, fares and
 * deparTime here are primitives, so they read 0 when unset rather than null.
 */
package com.syrelio.driver.data.entity;

import java.util.List;

public class CarpoolOrderListEntity {
    private int closeStatus;
    private long deparTime;
    private String destAddress;
    private String destSite;
    private int joinStatus;
    private String mainOrderUuid;
    /**
     * Typed by the nested ListPas class of CarpoolHomeOrderEntity rather than by
     * CarpoolOrderEntity, and null until set.
     */
    private List<CarpoolHomeOrderEntity.ListPas> orderInfoList;
    /**
     * orderParcelSum, orderPasSum and orderSum are stored independently; nothing here checks that
     * they agree with each other or with the size of orderInfoList.
     */
    private int orderParcelSum;
    private int orderPasSum;
    private int orderSum;
    /**
     * Binary floating-point double, 0.0 until set.
     */
    private double orderTotalFare;
    private String originAddress;
    private String originSite;
    private int typeJoin;
    /**
     * Set separately from orderTotalFare; nothing here keeps it at or below that total.
     */
    private double unpaidTotalFare;
    /**
     * Starts at 1 like CarpoolOrderEntity.orderDemand, so an object whose value is never set
     * reports 1.
     */
    private int orderDemand = 1;

    public int getCloseStatus() {
        return closeStatus;
    }

    public long getDeparTime() {
        return deparTime;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public String getDestSite() {
        return destSite;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public String getMainOrderUuid() {
        return mainOrderUuid;
    }

    public int getOrderDemand() {
        return orderDemand;
    }

    /**
     * Returns the stored list reference, so changes to the result alter this summary's list.
     */
    public List<CarpoolHomeOrderEntity.ListPas> getOrderInfoList() {
        return orderInfoList;
    }

    public int getOrderParcelSum() {
        return orderParcelSum;
    }

    public int getOrderPasSum() {
        return orderPasSum;
    }

    public int getOrderSum() {
        return orderSum;
    }

    public double getOrderTotalFare() {
        return orderTotalFare;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getOriginSite() {
        return originSite;
    }

    public int getTypeJoin() {
        return typeJoin;
    }

    public double getUnpaidTotalFare() {
        return unpaidTotalFare;
    }

    public void setCloseStatus(int closeStatus) {
        this.closeStatus = closeStatus;
    }

    public void setDeparTime(long deparTime) {
        this.deparTime = deparTime;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setDestSite(String destSite) {
        this.destSite = destSite;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setMainOrderUuid(String mainOrderUuid) {
        this.mainOrderUuid = mainOrderUuid;
    }

    public void setOrderDemand(int orderDemand) {
        this.orderDemand = orderDemand;
    }

    /**
     * Keeps the caller's list object rather than a copy.
     */
    public void setOrderInfoList(List<CarpoolHomeOrderEntity.ListPas> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    public void setOrderParcelSum(int orderParcelSum) {
        this.orderParcelSum = orderParcelSum;
    }

    public void setOrderPasSum(int orderPasSum) {
        this.orderPasSum = orderPasSum;
    }

    public void setOrderSum(int orderSum) {
        this.orderSum = orderSum;
    }

    public void setOrderTotalFare(double orderTotalFare) {
        this.orderTotalFare = orderTotalFare;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public void setOriginSite(String originSite) {
        this.originSite = originSite;
    }

    public void setTypeJoin(int typeJoin) {
        this.typeJoin = typeJoin;
    }

    public void setUnpaidTotalFare(double unpaidTotalFare) {
        this.unpaidTotalFare = unpaidTotalFare;
    }
}
