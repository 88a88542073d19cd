/*
 * Serializable view model for one order, built from a CarpoolOrderEntity by a fastjson round trip,
 * so properties with matching names carry over. Most fields are public and read directly. The
 * private ones all have public setters, which is how fastjson fills them during createFrom. The
 * derived getters turn nullable raw values into ready results: coordinates become map points only
 * when positive, a missing departure time becomes 0, the tip is formatted to at most two decimals,
 * and the seat count becomes a labelled string.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.data.entity.CarpoolOrderEntity;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.entity.OrderCostItemEntity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class CarpoolOrderVO implements Serializable {
  public Integer adultNum;

  public Long createOn;

  public Long deparTime;

  public String destAddress;

  public String destDetailAddress;

  public Double destLat;

  public Double destLng;

  public String originAddress;

  public String originDetailAddress;

  public Double originLat;

  public Double originLng;

  public String planTrip;

  public String remark;

  public String title;

  public Integer typeTime;

  public String typeMain;

  public DriverEntity driver;

  public PassengerVO passenger;

  public String passengerCom;

  public String driverCom;

  public String income;

  public String orderCount;

  public String destCity;

  public String originCity;

  public String payType;

  public String overTime;

  public Integer closeStatus;

  public Integer mainStatus;

  public Integer subStatus;

  public Integer joinStatus;

  /**
   * 下车地是否是特殊区域
   */
  private boolean destSpecialZone;

  /**
   * 上车地是否是特殊区域
   */
  private boolean originSpecialZone;

  public Integer typeModule;

  private String distance;

  public String comment;

  public String adjustFare;

  public Integer typeSelf;

  private String receiverName;

  /**
   * 收件人手机号
   */
  private String receiverMobile;

  /**
   * 寄件人姓名
   */
  private String senderName;

  /**
   * 寄件人手机号
   */
  private String senderMobile;

  private String parcelWeightName;

  private String parcelTypeName;

  private String parcelVolumeName;

  private String parcelInfoName;

  /**
   * 物品图片
   */
  private String parcelPhoto;

  /**
   * Primitive, so it reads 0 instead of null when the entity carries no value; parcelRaisePrice,
   * total, typeJoin and sequenceNumber behave the same way.
   */
  private int parcelOrderNum;

  private double parcelRaisePrice;

  public String mainOrderUuid;

  public Double totalFare;
  
  public Double tip;

  public String uuid;

  public String cancelReason;

  public String payStatus;

  public String wayUuid;

  public String couponUuid;

  public String carModelUuid;

  public String carModelValuationUuid;

  public String appid;

  private int total;

  private String receiptCode;

  private String confirmReceiptCode;

  public int typeJoin;

  public List<OrderCostItemEntity> orderCostItemBean;

  private int sequenceNumber;

  public Integer typeTrip;
  public String waitDuration;
  public String countdown;
  public Integer canPickUp;
  public Integer canHurryPay;

  public String report;

  public String actualPasNum;
  public String actualPasNam;
  public String actualPasMob;
  public String actualFare;
  public String couponFare;

  /**
   * Defaults to 1, and keeps that value after createFrom when the entity has no orderDemand
   * property.
   */
  public int orderDemand = 1;

  /**
   * A null entity yields an empty object with the wrapper fields null and orderDemand 1, so
   * callers never get null back. Otherwise the entity is serialised to JSON and parsed into this
   * class. Names missing from the entity keep their defaults, and entity properties with no
   * counterpart here are dropped. A new private field needs a setter or public visibility to be
   * filled this way.
   */
  public static CarpoolOrderVO createFrom(CarpoolOrderEntity orderEntity) {
    if (orderEntity == null) {
      return new CarpoolOrderVO();
    }

    return JSON.parseObject(JSON.toJSONString(orderEntity), CarpoolOrderVO.class);
  }

    public int getTotal() {
        return total;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

  public boolean isDestSpecialZone() {
    return destSpecialZone;
  }

  public boolean isOriginSpecialZone() {
    return originSpecialZone;
  }

  public void setParcelInfoName(String parcelInfoName) {
    this.parcelInfoName = parcelInfoName;
  }

  public String getParcelInfoName() {
    return parcelInfoName;
  }

  public void setDistance(String distance) {
    this.distance = distance;
  }

  public String getReceiverName() {
    return receiverName;
  }

  public String getReceiverMobile() {
    return receiverMobile;
  }

  public String getSenderName() {
    return senderName;
  }

  public String getSenderMobile() {
    return senderMobile;
  }

  public String getParcelWeightName() {
    return parcelWeightName;
  }

  public String getParcelTypeName() {
    return parcelTypeName;
  }

  public String getParcelVolumeName() {
    return parcelVolumeName;
  }

  public String getParcelPhoto() {
    return parcelPhoto;
  }

  public int getParcelOrderNum() {
    return parcelOrderNum;
  }

  public double getParcelRaisePrice() {
    return parcelRaisePrice;
  }

  public void setDestSpecialZone(boolean destSpecialZone) {
    this.destSpecialZone = destSpecialZone;
  }

  public void setOriginSpecialZone(boolean originSpecialZone) {
    this.originSpecialZone = originSpecialZone;
  }

  public void setReceiverName(String receiverName) {
    this.receiverName = receiverName;
  }

  public void setReceiverMobile(String receiverMobile) {
    this.receiverMobile = receiverMobile;
  }

  public void setSenderName(String senderName) {
    this.senderName = senderName;
  }

  public void setSenderMobile(String senderMobile) {
    this.senderMobile = senderMobile;
  }

  public void setParcelWeightName(String parcelWeightName) {
    this.parcelWeightName = parcelWeightName;
  }

  public void setParcelTypeName(String parcelTypeName) {
    this.parcelTypeName = parcelTypeName;
  }

  public void setParcelVolumeName(String parcelVolumeName) {
    this.parcelVolumeName = parcelVolumeName;
  }

  public void setParcelPhoto(String parcelPhoto) {
    this.parcelPhoto = parcelPhoto;
  }

  public void setParcelOrderNum(int parcelOrderNum) {
    this.parcelOrderNum = parcelOrderNum;
  }

  public void setParcelRaisePrice(double parcelRaisePrice) {
    this.parcelRaisePrice = parcelRaisePrice;
  }

  public String getReceiptCode() {
    return receiptCode;
  }

  public void setReceiptCode(String receiptCode) {
    this.receiptCode = receiptCode;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public void setSequenceNumber(int sequenceNumber) {
    this.sequenceNumber = sequenceNumber;
  }

  public String getConfirmReceiptCode() {
    return confirmReceiptCode;
  }

  public void setConfirmReceiptCode(String confirmReceiptCode) {
    this.confirmReceiptCode = confirmReceiptCode;
  }

  public String getMainOrderUuid() {
    return mainOrderUuid;
  }

  /**
   * Returns a point only when both coordinates are present and strictly positive. A null, zero or
   * negative value in either one, such as originLng -0.5, gives null.
   */
  public LatLng getOriginLatLng() {
    if (originLat != null && originLng != null && originLat > 0 && originLng > 0) {
      return new LatLng(originLat.doubleValue(), originLng.doubleValue());
    }

    return null;
  }

  public String getOriginAddress() {
    return originAddress;
  }

  public String getDestAddress() {
    return destAddress;
  }

  /**
   * Same positive-only rule as getOriginLatLng, applied to the destination coordinates.
   */
  public LatLng getDestLatLng() {
    if (destLat != null && destLng != null && destLat > 0 && destLng > 0) {
      return new LatLng(destLat.doubleValue(), destLng.doubleValue());
    }

    return null;
  }

  public String getDistance() {
    return distance;
  }

  /**
   * Maps a null deparTime to 0 so callers always receive a plain long.
   */
  public long getDepartTime() {
    if (deparTime == null) {
      return 0;
    } else {
      return deparTime;
    }
  }

  public String getActualPasMob() {
        return actualPasMob;
    }

  /**
   * A missing, zero or negative tip gives an empty string. Otherwise the pattern "#.##" keeps at
   * most two decimals and drops trailing zeros: 5.0 gives "5" and 3.456 gives "3.46".
   */
  public String getStrTip() {
    if (tip == null || tip <= 0) {
      return "";
    }
    DecimalFormat decimalFormat = new DecimalFormat("#.##");
    return decimalFormat.format(tip) + "";
  }

  /**
   * A null adultNum counts as 1; for example, adultNum 3 gives "乘坐人数：3人".
   */
  public String getSetNum() {
    StringBuffer stringBuffer = new StringBuffer("乘坐人数：");
    if (adultNum == null) {
      stringBuffer.append("1");
    } else {
      stringBuffer.append(adultNum);
    }
    stringBuffer.append("人");
    return stringBuffer.toString();
  }

  public void setMainOrderUuid(String mainOrderUuid) {
    this.mainOrderUuid = mainOrderUuid;
  }

  /**
   * True only when closeStatus is 0 and joinStatus is 500. The null checks come first so that a
   * missing status gives false instead of a NullPointerException on unboxing.
   */
  public boolean isOrderOngoing() {
    return closeStatus != null && joinStatus != null &&
            closeStatus == 0 && 500 == joinStatus;
  }
}
