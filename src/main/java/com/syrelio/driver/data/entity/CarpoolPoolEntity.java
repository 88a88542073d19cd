package com.syrelio.driver.data.entity;

/**
 * One order in the carpool pool. deparTime is in epoch milliseconds; typeJoin 1 carpool, 2
 * charter, 3 parcel, 4 two-seat express; orderDemand 1 plain, other values airport.
 */
public class CarpoolPoolEntity {
    private String orderUuid;
    private String originAddress;
    private String destAddress;
    private long deparTime;
    private int orderDemand;
    private int typeJoin;
    private int adultNum;
    private int typeModule;
    private String parcelInfoName;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public long getDeparTime() {
        return deparTime;
    }

    public void setDeparTime(long deparTime) {
        this.deparTime = deparTime;
    }

    public int getOrderDemand() {
        return orderDemand;
    }

    public void setOrderDemand(int orderDemand) {
        this.orderDemand = orderDemand;
    }

    public int getTypeJoin() {
        return typeJoin;
    }

    public void setTypeJoin(int typeJoin) {
        this.typeJoin = typeJoin;
    }

    public int getAdultNum() {
        return adultNum;
    }

    public void setAdultNum(int adultNum) {
        this.adultNum = adultNum;
    }

    public int getTypeModule() {
        return typeModule;
    }

    public void setTypeModule(int typeModule) {
        this.typeModule = typeModule;
    }

    public String getParcelInfoName() {
        return parcelInfoName;
    }

    public void setParcelInfoName(String parcelInfoName) {
        this.parcelInfoName = parcelInfoName;
    }
}
