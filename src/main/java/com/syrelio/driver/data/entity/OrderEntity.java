package com.syrelio.driver.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A taxi/special/express order as the server sends it. OrderVO copies it by field name.
 * mainStatus: 1 new, 2 in service, 3 unpaid, 4 paid, 5 cancelled. subStatus while in service:
 * 200 not started, 210 on the way to the passenger, 220 at the pickup point, 300 on the trip,
 * 400 arrived (fare to confirm).
 */
public class OrderEntity {
    public String uuid;
    public String orderNo;
    public String title;
    public Integer mainStatus;
    public Integer subStatus;
    public Integer typeTrip;
    public Integer typeTime;
    public Integer typeModule;
    public int typeInteractive;
    public Long deparTime;
    public String originAddress;
    public String originDetailAddress;
    public Double originLat;
    public Double originLng;
    public String destAddress;
    public String destDetailAddress;
    public Double destLat;
    public Double destLng;
    public String actualPasNum;
    public String actualPasMob;
    public PassengerEntity passenger;
    public String report;
    public String flightNumber;
    public String remark;
    public String tracePoints;
    public String comment;
    public String driverCom;
    public String passengerCom;
    public String totalFare;
    public Double tip;
    public String orderCount;
    public String income;
    public String planTrip;
    public Integer canPickUp;
    public Integer canHurryPay;
    public List<OrderCostItemEntity> orderCostItemBean;

    /**
     * True from setting off to the passenger until arrival (subStatus 210 to 399) of an order not
     * yet unpaid, paid or cancelled: such an order opens the ongoing-trip screen.
     */
    @JSONField(serialize = false)
    public boolean isOrderOngoing() {
        if (mainStatus != null && mainStatus >= 3)
            return false;
        return subStatus != null && subStatus >= 210 && subStatus < 400;
    }
}
