/*
 * Full order detail, copied from an OrderEntity by a fastjson JSON round trip. Its getters turn
 * raw fields into display text: phone tails, formatted dates, map coordinates and tip amounts. The
 * phone helpers prefer the actual passenger mobile and fall back to the nested PassengerVO.
 */
package com.syrelio.driver.module.vo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.data.entity.OrderCostItemEntity;
import com.syrelio.driver.data.entity.OrderEntity;
import com.zenmevex.utils.DateUtil;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

public class OrderVO {

    public String actualPasNum;
    public String actualPasMob;
    public String title;
    public Long deparTime;
    public String destAddress;
    public Double destLat;
    public Double destLng;
    public Integer mainStatus;
    public String originAddress;
    public Double originLat;
    public Double originLng;
    public String report;
    public String flightNumber;
    public String remark;
    public String tracePoints;
    public String uuid;
    public String orderNo;
    public String comment;
    public String driverCom;
    public String passengerCom;
    public int typeInteractive;
    /**
     * Starts as "0"; the JSON copy overwrites it only when the entity supplies a fare.
     */
    public String totalFare = "0";
    public Double tip;
    public String originDetailAddress;
    public String destDetailAddress;
    public String orderCount;
    public String income;
    public String planTrip;

    public PassengerVO passenger;
    public DriverVO driver;
    public Integer typeTrip;
    public Integer typeModule;
    public Integer canPickUp;
    //0:新订单，1:应答单，2:待服务，3:服务中，4:已完成
    public Integer subStatus;
    public Integer typeTime; //时间:1=即刻、2：预约 ,预约时间
    public Integer canHurryPay;//0 false; 1: true
    public List<OrderCostItemEntity> orderCostItemBean;

    public static OrderVO createFrom(OrderEntity entity) {
        if (entity == null)
            return new OrderVO();
        String json = JSON.toJSONString(entity);
        return JSON.parseObject(json, OrderVO.class);
    }

    public String getActualPasMob() {
        return actualPasMob == null ? "" : actualPasMob;
    }

    public String getActualPasMobEnd() {
        if (actualPasMob == null)
            return "";
        // Keeps the last four characters, so "13800001234" gives "1234". A mobile of four or fewer
        // characters is returned whole.
        return actualPasMob.length() <= 4 ? actualPasMob : actualPasMob.substring(actualPasMob.length() - 4);
    }

    public String getDate() {
        // Falls back to the current time when deparTime is null or not positive, then formats the
        // result as yyyy-MM-dd.
        Long time = System.currentTimeMillis();
        if (deparTime != null && deparTime > 0){
            time = deparTime;
        }
        return DateUtil.formatDateQuietly(new Date(time), "yyyy-MM-dd");
    }

    public LatLng getDestLatLng() {
        // Returns null when either coordinate is missing or not positive, so a zero coordinate
        // counts as no location.
        if (destLat == null || destLng == null || destLat <= 0 || destLng <= 0)
            return null;
        return new LatLng(destLat, destLng);
    }

    public LatLng getOriginLatLng() {
        if (originLat == null || originLng == null || originLat <= 0 || originLng <= 0)
            return null;
        return new LatLng(originLat, originLng);
    }

    /**
     * Each passenger getter returns an empty string when there is no passenger object.
     */
    public String getPassengerPhone() {
        return passenger == null ? "" : passenger.mobile;
    }

    public String getPassengerPhoneEnd() {
        return passenger == null ? "" : passenger.getPassengerPhoneEnd();
    }

    public String getPassengerUuid() {
        return passenger == null ? "" : passenger.uuid;
    }

    public String getPhoneTail() {
        // Prefers the actual passenger mobile when it is non-empty, otherwise uses the passenger
        // account's number, and puts 尾号 before the last digits.
        if (!TextUtils.isEmpty(actualPasMob)){
            return "尾号"+getActualPasMobEnd();
        }
        return "尾号"+getPassengerPhoneEnd();
    }

    public String getStrDepartTime() {
        // Missing or non-positive times show as 未知; all others are formatted as month, day, hour
        // and minute.
        if (deparTime == null || deparTime <= 0)
            return "未知";
        return DateUtil.formatDateQuietly(new Date(deparTime), "MM月dd日 HH:mm");
    }

    public String getStrTip() {
        if (tip == null || tip <= 0)
            return "";
        // The pattern #.## keeps at most two decimals and drops trailing zeros: 5.0 gives "5" and
        // 3.456 gives "3.46". A null or non-positive tip gives an empty string.
        return "" + new DecimalFormat("#.##").format(tip);
    }

    public String getTracePoints() {
        return tracePoints;
    }

    public void setTracePoints(String tracePoints) {
        this.tracePoints = tracePoints;
    }
}
