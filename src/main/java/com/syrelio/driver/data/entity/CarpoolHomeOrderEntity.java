/*
 * Plain data holder for a grouped order. The outer object carries totals, counts, route and status
 * fields for a main order, plus a list of ListPas entries, each with its own route, time, fare,
 * passenger count and type codes. It has only fields with getters and setters, and nothing here
 * checks that the outer totals agree with the list.
 */
package com.syrelio.driver.data.entity;

import java.util.List;

public class CarpoolHomeOrderEntity {


    private int closeStatus;
    private long deparTime;
    private String destAddress;
    private int joinStatus;
    private String mainOrderUuid;
    /**
     * The only field with a non-zero default. An instance whose orderDemand is never set reports
     * 1, while the other ints are 0, the doubles 0.0 and the references null.
     */
    private int orderDemand = 1;
    /**
     * Null until set. The getter returns this same reference, so a caller that changes the
     * returned list changes this object's list too.
     */
    private List<ListPas> orderInfoList;
    /**
     * The counts are stored independently of orderInfoList, so nothing keeps them equal to the
     * list's size or to the sum of its passengerNum values.
     */
    private int orderParcelSum;
    private int orderPasSum;
    private int orderSum;
    /**
     * Neither fare total is computed from the entries' totalFare. Each holds only the value last
     * set.
     */
    private double orderTotalFare;
    private String originAddress;
    private int taskModel;
    private int typeJoin;
    private double unpaidTotalFare;

    public int getCloseStatus() {
        return closeStatus;
    }

    public long getDeparTime() {
        return deparTime;
    }

    public String getDestAddress() {
        return destAddress;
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

    public List<ListPas> getOrderInfoList() {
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

    public int getTaskModel() {
        return taskModel;
    }

    public int getTypeJoin() {
        return typeJoin;
    }

    public double getUnpaidTotalFare() {
        return unpaidTotalFare;
    }

    /**
     * Like every setter here, it assigns without validation, so unknown or negative codes are kept
     * as given.
     */
    public void setCloseStatus(int closeStatus) {
        this.closeStatus = closeStatus;
    }

    public void setDeparTime(long deparTime) {
        this.deparTime = deparTime;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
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

    public void setOrderInfoList(List<ListPas> orderInfoList) {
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

    public void setTaskModel(int taskModel) {
        this.taskModel = taskModel;
    }

    public void setTypeJoin(int typeJoin) {
        this.typeJoin = typeJoin;
    }

    public void setUnpaidTotalFare(double unpaidTotalFare) {
        this.unpaidTotalFare = unpaidTotalFare;
    }

    /**
     * One entry of orderInfoList. It is a static nested class, so it can be created without an
     * outer instance. It repeats several outer fields, such as the addresses and closeStatus, with
     * values for this entry only.
     */
    public static class ListPas {
        private int closeStatus;
        private long deparTime;
        private String destAddress;
        private String originAddress;
        private int passengerNum;
        /**
         * Fares are doubles, so adding them can pick up binary rounding error: 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double totalFare;
        private int typeJoin;
        private int typeModule;


        public int getCloseStatus() {
            return closeStatus;
        }

        public long getDeparTime() {
            return deparTime;
        }

        public String getDestAddress() {
            return destAddress;
        }

        public String getOriginAddress() {
            return originAddress;
        }

        public int getPassengerNum() {
            return passengerNum;
        }

        public double getTotalFare() {
            return totalFare;
        }

        public int getTypeJoin() {
            return typeJoin;
        }
        public int getTypeModule() {
            return typeModule;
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

        public void setOriginAddress(String originAddress) {
            this.originAddress = originAddress;
        }

        public void setPassengerNum(int passengerNum) {
            this.passengerNum = passengerNum;
        }

        public void setTotalFare(double totalFare) {
            this.totalFare = totalFare;
        }

        public void setTypeJoin(int typeJoin) {
            this.typeJoin = typeJoin;
        }

        /**
         * Any int is accepted for the type codes, and no range is enforced.
         */
        public void setTypeModule(int typeModule) {
            this.typeModule = typeModule;
        }
    }
}
