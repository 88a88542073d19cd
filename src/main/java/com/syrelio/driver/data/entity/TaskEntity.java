/*
 * Bean describing one order task: origin and destination addresses with their coordinates,
 * passenger name, mobile and count, the order and main order uuids, a fare, a remark, a long
 * deparTime, and int codes closeStatus, joinStatus, orderDemand, typeJoin and typeModule. Every
 * field is private with one plain getter and setter that neither validate nor convert, so values
 * arrive and leave exactly as set.
 */
package com.syrelio.driver.data.entity;

public class TaskEntity {
  /**
   * closeStatus : 0
   * deparTime : 0
   * destAddress : string
   * destLat : 0.0
   * destLng : 0.0
   * joinStatus : 0
   * mainOrderUuid : string
   * orderDemand : 0
   * orderFare : 0.0
   * orderUuid : string
   * originAddress : string
   * originLat : 0.0
   * originLng : 0.0
   * passengerMobile : string
   * passengerName : string
   * passengerNum : 0
   * remark : string
   * typeJoin : 0
   * typeModule : 0
   */

  private int closeStatus;
  /**
   * Held as a long with no unit or conversion applied here; callers must agree on what the number
   * means.
   */
  private long deparTime;
  private String destAddress;
  /**
   * Coordinates are primitive doubles, so a task with no location set reports 0.0 for both
   * latitude and longitude rather than null.
   */
  private double destLat;
  private double destLng;
  private int joinStatus;
  private String mainOrderUuid;
  private int orderDemand;
  /**
   * The fare is a String defaulting to "0", so an unset fare reads as zero text; setOrderFare can
   * still replace it with null.
   */
  private String orderFare = "0";
  private String orderUuid;
  private String originAddress;
  private double originLat;
  private double originLng;
  private String passengerMobile;
  private String passengerName;
  /**
   * passengerNum accepts any int, including zero or negative values; no check is made here.
   */
  private int passengerNum;
  private String remark;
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

  public double getDestLat() {
    return destLat;
  }

  public double getDestLng() {
    return destLng;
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

  public String getOrderFare() {
    return orderFare;
  }

  public String getOrderUuid() {
    return orderUuid;
  }

  public String getOriginAddress() {
    return originAddress;
  }

  public double getOriginLat() {
    return originLat;
  }

  public double getOriginLng() {
    return originLng;
  }

  public String getPassengerMobile() {
    return passengerMobile;
  }

  public String getPassengerName() {
    return passengerName;
  }

  public int getPassengerNum() {
    return passengerNum;
  }

  public String getRemark() {
    return remark;
  }

  public int getTypeJoin() {
    return typeJoin;
  }

  public int getTypeModule() {
    return typeModule;
  }

  /**
   * Setters assign their arguments directly, so strings are stored by reference and numbers as
   * given, with no trimming, range or null checks.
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

  public void setDestLat(double destLat) {
    this.destLat = destLat;
  }

  public void setDestLng(double destLng) {
    this.destLng = destLng;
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
   * Overwrites the "0" default, so passing null here makes getOrderFare return null.
   */
  public void setOrderFare(String orderFare) {
    this.orderFare = orderFare;
  }

  public void setOrderUuid(String orderUuid) {
    this.orderUuid = orderUuid;
  }

  public void setOriginAddress(String originAddress) {
    this.originAddress = originAddress;
  }

  public void setOriginLat(double originLat) {
    this.originLat = originLat;
  }

  public void setOriginLng(double originLng) {
    this.originLng = originLng;
  }

  public void setPassengerMobile(String passengerMobile) {
    this.passengerMobile = passengerMobile;
  }

  public void setPassengerName(String passengerName) {
    this.passengerName = passengerName;
  }

  public void setPassengerNum(int passengerNum) {
    this.passengerNum = passengerNum;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setTypeJoin(int typeJoin) {
    this.typeJoin = typeJoin;
  }

  public void setTypeModule(int typeModule) {
    this.typeModule = typeModule;
  }
}
