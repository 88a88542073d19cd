/*
 * Holds a single order record with route, passenger, parcel, fare, status and payment fields. Each
 * field has a paired getter and setter that stores and returns the value unchanged, with no
 * validation, conversion or derived values. Most fields are public, so they can also be read or
 * written directly without the accessors. The parcel, sender, receiver, receipt-code,
 * special-zone, distance, sequence and total fields are private and reachable only through their
 * accessors. Boxed Integer, Long and Double fields stay null until set, primitive int, double and
 * boolean fields start at 0 or false, and orderDemand starts at 1.
 */
package com.syrelio.driver.data.entity;

import java.util.List;

public class CarpoolOrderEntity {

    /**
     * 实际总价
     */
    public String actualFare;
    /**
     * 实际上车乘客手机号
     */
    public String actualPasMob;
    /**
     * 实际上车乘客姓名
     */
    public String actualPasNam;
    /**
     * Kept as a String, unlike the Integer counts adultNum, childrenNum and infantNum, so any
     * arithmetic on it needs parsing by the caller, and a null or non-numeric value must be
     * handled there.
     */
    public String actualPasNum;
    /**
     * 调价费用
     */
    public String adjustFare;
    /**
     * 成人数量
     */
    public Integer adultNum;
    /**
     * Public String with no default; it stays null until assigned directly or through setAppid.
     */
    public String appid;
    /**
     * 是否可加价催单
     */
    public Integer canHurryPay;
    /**
     * 是否待上车
     */
    public Integer canPickUp;
    /**
     * 取消订单时的原因
     */
    public String cancelReason;
    /**
     * 车型id
     */
    public String carModelUuid;
    /**
     * 车型价格uuid
     */
    public String carModelValuationUuid;
    /**
     * 儿童数量
     */
    public Integer childrenNum;
    /**
     * 关闭订单状态
     */
    public Integer closeStatus;
    /**
     * Stored as a String although closeStatus beside it is an Integer, so compare it as text with
     * equals rather than as a number.
     */
    public String closeType;
    /**
     * 订单评论
     */
    public String comment;
    /**
     * 确认收货验证码
     */
    private String confirmReceiptCode;
    /**
     * 倒计时
     */
    public String countdown;
    /**
     * 优惠券费用
     */
    public String couponFare;
    /**
     * 优惠券uuid
     */
    public String couponUuid;
    /**
     * 下单的时间
     */
    public Long createOn;
    /**
     * 出发时间的时间戳
     */
    public Long deparTime;
    /**
     * 目的地
     */
    public String destAddress;
    /**
     * 终点城市
     */
    public String destCity;
    /**
     * 目的地详细地址
     */
    public String destDetailAddress;
    /**
     * 目的地纬度
     */
    public Double destLat;
    /**
     * 目的地经度
     */
    public Double destLng;
    /**
     * 目的地是否在特殊区域内
     */
    private boolean destSpecialZone;
    /**
     * 两地之间总距离
     */
    private String distance;
    /**
     * 司机信息
     */
    public DriverEntity driver;
    /**
     * Stored and returned unchanged like passengerCom; no method here reads or changes it beyond
     * its own getter and setter.
     */
    public String driverCom;
    /**
     * 收入
     */
    public String income;
    /**
     * 婴儿数量
     */
    public Integer infantNum;
    /**
     * 拼车状态
     */
    public Integer joinStatus;
    /**
     * 主订单uuid
     */
    public String mainOrderUuid;
    /**
     * 订单主状态
     */
    public Integer mainStatus;
    /**
     * 费用列表
     */
    public List<OrderCostItemEntity> orderCostItemBean;
    /**
     * 订单数量
     */
    public String orderCount;
    /**
     * 订单号
     */
    public String orderNo;
    /**
     * The only field in this class with an initializer, so a newly constructed order reports 1
     * here rather than 0 until setOrderDemand or a direct write changes it.
     */
    public int orderDemand = 1;
    /**
     * 出发地
     */
    public String originAddress;
    /**
     * 起点城市
     */
    public String originCity;
    /**
     * 起点详细地址
     */
    public String originDetailAddress;
    /**
     * 出发地纬度
     */
    public Double originLat;
    /**
     * 出发地经度
     */
    public Double originLng;
    /**
     * 起点是否在特殊区域内
     */
    private boolean originSpecialZone;
    /**
     * A String, while createOn and deparTime are Long; no method here converts between them, so
     * ordering or comparing against those values needs parsing first.
     */
    public String overTime;
    /**
     * 包裹信息
     */
    private String parcelInfoName;
    /**
     * 包裹数量
     */
    private int parcelOrderNum;
    /**
     * 包裹照片
     */
    private String parcelPhoto;
    /**
     * 包裹调价金额
     */
    private double parcelRaisePrice;
    /**
     * 包裹类型
     */
    private String parcelTypeName;
    /**
     * 包裹容量
     */
    private String parcelVolumeName;
    /**
     * 包裹重量
     */
    private String parcelWeightName;
    /**
     * 乘客信息
     */
    public PassengerEntity passenger;
    /**
     * Null until set, and returned exactly as stored, like driverCom.
     */
    public String passengerCom;
    /**
     * 订单支付状态
     */
    public String payStatus;
    /**
     * 支付方式
     */
    public String payType;
    /**
     * Public as well as exposed through getPlanTrip and setPlanTrip, so a direct write bypasses
     * the setter and both paths see the same value.
     */
    public String planTrip;
    /**
     * 收货码
     */
    private String receiptCode;
    /**
     * 收货人手机号
     */
    private String receiverMobile;
    /**
     * 收货人姓名
     */
    private String receiverName;
    /**
     * 乘客备注文字
     */
    public String remark;
    /**
     * 订单行程报告
     */
    public String report;
    /**
     * Integer rather than int, so getResNum can return null, and unboxing it in arithmetic or an
     * int assignment throws NullPointerException when unset.
     */
    public Integer resNum;
    /**
     * 座位数量
     */
    public Integer seatNum;
    /**
     * 寄件人电话
     */
    private String senderMobile;
    /**
     * 寄件人名称
     */
    private String senderName;
    /**
     * 序号
     */
    private int sequenceNumber;
    /**
     * 订单子状态
     */
    public Integer subStatus;
    /**
     * 小费
     */
    public Double tip;
    /**
     * 订单标题
     */
    public String title;
    /**
     * Private int, so it reads 0 until setTotal runs and can never be null; an explicit 0
     * therefore cannot be told apart from unset.
     */
    private int total;
    /**
     * 总费用
     */
    public Double totalFare;
    /**
     * 交互类型
     */
    public Integer typeInteractive;
    /**
     * 拼车类型
     */
    public Integer typeJoin;
    /**
     * 主单类型
     */
    public String typeMain;
    /**
     * 订单所属类型
     */
    public Integer typeModule;
    /**
     * Boxed like typeTime and typeTrip below, so it is null until set; two Integer objects
     * compared with == are compared by identity, not value, so use equals or unbox after a null
     * check.
     */
    public Integer typeSelf;
    /**
     * Null rather than 0 when no value has been given.
     */
    public Integer typeTime;
    /**
     * Same boxed handling as typeSelf and typeTime; check for null before unboxing.
     */
    public Integer typeTrip;
    /**
     * 订单的uuid
     */
    public String uuid;
    /**
     * 等待时长
     */
    public String waitDuration;
    /**
     * 路单uuid
     */
    public String wayUuid;

    /**
     * Returns the fare text exactly as stored, with no formatting or parsing; null if never set.
     */
    public String getActualFare() {
        return actualFare;
    }

    public String getActualPasMob() {
        return actualPasMob;
    }

    public String getActualPasNam() {
        return actualPasNam;
    }

    public String getActualPasNum() {
        return actualPasNum;
    }

    public String getAdjustFare() {
        return adjustFare;
    }

    /**
     * Returns the boxed count, null when unset, so a caller adding adultNum, childrenNum and
     * infantNum must guard each one before unboxing.
     */
    public Integer getAdultNum() {
        return adultNum;
    }

    public String getAppid() {
        return appid;
    }

    public Integer getCanHurryPay() {
        return canHurryPay;
    }

    public Integer getCanPickUp() {
        return canPickUp;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCarModelUuid() {
        return carModelUuid;
    }

    public String getCarModelValuationUuid() {
        return carModelValuationUuid;
    }

    public Integer getChildrenNum() {
        return childrenNum;
    }

    public Integer getCloseStatus() {
        return closeStatus;
    }

    public String getCloseType() {
        return closeType;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Only read path for this private code; its value is independent of receiptCode.
     */
    public String getConfirmReceiptCode() {
        return confirmReceiptCode;
    }

    public String getCountdown() {
        return countdown;
    }

    public String getCouponFare() {
        return couponFare;
    }

    public String getCouponUuid() {
        return couponUuid;
    }

    /**
     * Returned exactly as set, with no unit or time-zone conversion, or null when unset.
     */
    public Long getCreateOn() {
        return createOn;
    }

    public Long getDeparTime() {
        return deparTime;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public String getDestCity() {
        return destCity;
    }

    public String getDestDetailAddress() {
        return destDetailAddress;
    }

    /**
     * Latitude and longitude are separate boxed Doubles, so one can be null while the other is
     * set; check both before using them as a coordinate pair.
     */
    public Double getDestLat() {
        return destLat;
    }

    public Double getDestLng() {
        return destLng;
    }

    /**
     * Private field, so this getter is its only read path; the value stays a String.
     */
    public String getDistance() {
        return distance;
    }

    /**
     * Returns the stored DriverEntity reference itself, so changes made through the result are
     * visible in this order.
     */
    public DriverEntity getDriver() {
        return driver;
    }

    public String getDriverCom() {
        return driverCom;
    }

    public String getIncome() {
        return income;
    }

    public Integer getInfantNum() {
        return infantNum;
    }

    public Integer getJoinStatus() {
        return joinStatus;
    }

    public String getMainOrderUuid() {
        return mainOrderUuid;
    }

    public Integer getMainStatus() {
        return mainStatus;
    }

    /**
     * Returns the stored list reference, null until set; adding to or removing from the result
     * changes this order's list.
     */
    public List<OrderCostItemEntity> getOrderCostItemBean() {
        return orderCostItemBean;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public int getOrderDemand() {
        return orderDemand;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getOriginCity() {
        return originCity;
    }

    public String getOriginDetailAddress() {
        return originDetailAddress;
    }

    /**
     * Same shape as the destination pair: two independent boxed Doubles, either of which may be
     * null.
     */
    public Double getOriginLat() {
        return originLat;
    }

    public Double getOriginLng() {
        return originLng;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getParcelInfoName() {
        return parcelInfoName;
    }

    /**
     * Primitive int, so it reports 0 when unset, unlike the boxed seatNum and resNum, which report
     * null.
     */
    public int getParcelOrderNum() {
        return parcelOrderNum;
    }

    public String getParcelPhoto() {
        return parcelPhoto;
    }

    /**
     * Primitive double, so it is 0.0 when unset. Other amounts here take different forms:
     * adjustFare and couponFare are Strings, while totalFare and tip are boxed Doubles. Combining
     * them needs parsing, unboxing and null checks, each in its own way.
     */
    public double getParcelRaisePrice() {
        return parcelRaisePrice;
    }

    public String getParcelTypeName() {
        return parcelTypeName;
    }

    public String getParcelVolumeName() {
        return parcelVolumeName;
    }

    public String getParcelWeightName() {
        return parcelWeightName;
    }

    /**
     * Returns the PassengerEntity reference, not a copy.
     */
    public PassengerEntity getPassenger() {
        return passenger;
    }

    public String getPassengerCom() {
        return passengerCom;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayType() {
        return payType;
    }

    public String getPlanTrip() {
        return planTrip;
    }

    /**
     * Returns the private receiptCode as stored; setting confirmReceiptCode does not affect it.
     */
    public String getReceiptCode() {
        return receiptCode;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getRemark() {
        return remark;
    }

    public String getReport() {
        return report;
    }

    public Integer getResNum() {
        return resNum;
    }

    public Integer getSeatNum() {
        return seatNum;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getSenderName() {
        return senderName;
    }

    /**
     * Primitive int, so 0 when never set.
     */
    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public Integer getSubStatus() {
        return subStatus;
    }

    /**
     * Boxed Double, null when unset, so adding it to totalFare needs a null check on both values.
     */
    public Double getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public Integer getTypeInteractive() {
        return typeInteractive;
    }

    public Integer getTypeJoin() {
        return typeJoin;
    }

    public String getTypeMain() {
        return typeMain;
    }

    public Integer getTypeModule() {
        return typeModule;
    }

    public Integer getTypeSelf() {
        return typeSelf;
    }

    public Integer getTypeTime() {
        return typeTime;
    }

    public Integer getTypeTrip() {
        return typeTrip;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWaitDuration() {
        return waitDuration;
    }

    public String getWayUuid() {
        return wayUuid;
    }

    /**
     * Named with the is prefix because the field is a primitive boolean; it returns false when
     * unset, which looks the same as an explicit false.
     */
    public boolean isDestSpecialZone() {
        return destSpecialZone;
    }

    /**
     * Same as isDestSpecialZone: false by default and never null.
     */
    public boolean isOriginSpecialZone() {
        return originSpecialZone;
    }

    /**
     * Assigns the String as given with no parsing or check; passing null clears it.
     */
    public void setActualFare(String actualFare) {
        this.actualFare = actualFare;
    }

    public void setActualPasMob(String actualPasMob) {
        this.actualPasMob = actualPasMob;
    }

    public void setActualPasNam(String actualPasNam) {
        this.actualPasNam = actualPasNam;
    }

    public void setActualPasNum(String actualPasNum) {
        this.actualPasNum = actualPasNum;
    }

    public void setAdjustFare(String adjustFare) {
        this.adjustFare = adjustFare;
    }

    /**
     * Accepts null, which returns the count to the unset state that getAdultNum reports as null.
     */
    public void setAdultNum(Integer adultNum) {
        this.adultNum = adultNum;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCanHurryPay(Integer canHurryPay) {
        this.canHurryPay = canHurryPay;
    }

    public void setCanPickUp(Integer canPickUp) {
        this.canPickUp = canPickUp;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCarModelUuid(String carModelUuid) {
        this.carModelUuid = carModelUuid;
    }

    public void setCarModelValuationUuid(String carModelValuationUuid) {
        this.carModelValuationUuid = carModelValuationUuid;
    }

    public void setChildrenNum(Integer childrenNum) {
        this.childrenNum = childrenNum;
    }

    public void setCloseStatus(Integer closeStatus) {
        this.closeStatus = closeStatus;
    }

    public void setCloseType(String closeType) {
        this.closeType = closeType;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Replaces the private code without comparing it to receiptCode.
     */
    public void setConfirmReceiptCode(String confirmReceiptCode) {
        this.confirmReceiptCode = confirmReceiptCode;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public void setCouponFare(String couponFare) {
        this.couponFare = couponFare;
    }

    public void setCouponUuid(String couponUuid) {
        this.couponUuid = couponUuid;
    }

    public void setCreateOn(Long createOn) {
        this.createOn = createOn;
    }

    /**
     * Stored as given; passing null clears the value.
     */
    public void setDeparTime(Long deparTime) {
        this.deparTime = deparTime;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public void setDestDetailAddress(String destDetailAddress) {
        this.destDetailAddress = destDetailAddress;
    }

    public void setDestLat(Double destLat) {
        this.destLat = destLat;
    }

    public void setDestLng(Double destLng) {
        this.destLng = destLng;
    }

    /**
     * Sets the only write path for this private flag.
     */
    public void setDestSpecialZone(boolean destSpecialZone) {
        this.destSpecialZone = destSpecialZone;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Stores the reference, so later changes to the passed DriverEntity show through getDriver.
     */
    public void setDriver(DriverEntity driver) {
        this.driver = driver;
    }

    public void setDriverCom(String driverCom) {
        this.driverCom = driverCom;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setInfantNum(Integer infantNum) {
        this.infantNum = infantNum;
    }

    public void setJoinStatus(Integer joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setMainOrderUuid(String mainOrderUuid) {
        this.mainOrderUuid = mainOrderUuid;
    }

    public void setMainStatus(Integer mainStatus) {
        this.mainStatus = mainStatus;
    }

    /**
     * Keeps the caller's list object rather than a copy, so the caller and this order share it
     * afterwards.
     */
    public void setOrderCostItemBean(List<OrderCostItemEntity> orderCostItemBean) {
        this.orderCostItemBean = orderCostItemBean;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Overwrites the default of 1 with any int, including 0 or a negative value, since nothing is
     * checked.
     */
    public void setOrderDemand(int orderDemand) {
        this.orderDemand = orderDemand;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public void setOriginDetailAddress(String originDetailAddress) {
        this.originDetailAddress = originDetailAddress;
    }

    public void setOriginLat(Double originLat) {
        this.originLat = originLat;
    }

    public void setOriginLng(Double originLng) {
        this.originLng = originLng;
    }

    public void setOriginSpecialZone(boolean originSpecialZone) {
        this.originSpecialZone = originSpecialZone;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public void setParcelInfoName(String parcelInfoName) {
        this.parcelInfoName = parcelInfoName;
    }

    public void setParcelOrderNum(int parcelOrderNum) {
        this.parcelOrderNum = parcelOrderNum;
    }

    public void setParcelPhoto(String parcelPhoto) {
        this.parcelPhoto = parcelPhoto;
    }

    /**
     * Any double is accepted, including negative values or NaN; nothing is rounded.
     */
    public void setParcelRaisePrice(double parcelRaisePrice) {
        this.parcelRaisePrice = parcelRaisePrice;
    }

    public void setParcelTypeName(String parcelTypeName) {
        this.parcelTypeName = parcelTypeName;
    }

    public void setParcelVolumeName(String parcelVolumeName) {
        this.parcelVolumeName = parcelVolumeName;
    }

    public void setParcelWeightName(String parcelWeightName) {
        this.parcelWeightName = parcelWeightName;
    }

    /**
     * Stores the passed PassengerEntity by reference.
     */
    public void setPassenger(PassengerEntity passenger) {
        this.passenger = passenger;
    }

    public void setPassengerCom(String passengerCom) {
        this.passengerCom = passengerCom;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPlanTrip(String planTrip) {
        this.planTrip = planTrip;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setResNum(Integer resNum) {
        this.resNum = resNum;
    }

    public void setSeatNum(Integer seatNum) {
        this.seatNum = seatNum;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setSubStatus(Integer subStatus) {
        this.subStatus = subStatus;
    }

    public void setTip(Double tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Accepts any int; nothing else in the order changes when it is set.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Stores the boxed value as given; totalFare is not recomputed from actualFare, couponFare,
     * adjustFare or tip, and none of their setters update it.
     */
    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public void setTypeInteractive(Integer typeInteractive) {
        this.typeInteractive = typeInteractive;
    }

    public void setTypeJoin(Integer typeJoin) {
        this.typeJoin = typeJoin;
    }

    public void setTypeMain(String typeMain) {
        this.typeMain = typeMain;
    }

    public void setTypeModule(Integer typeModule) {
        this.typeModule = typeModule;
    }

    public void setTypeSelf(Integer typeSelf) {
        this.typeSelf = typeSelf;
    }

    public void setTypeTime(Integer typeTime) {
        this.typeTime = typeTime;
    }

    public void setTypeTrip(Integer typeTrip) {
        this.typeTrip = typeTrip;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWaitDuration(String waitDuration) {
        this.waitDuration = waitDuration;
    }

    /**
     * Plain assignment like the other setters; null is accepted.
     */
    public void setWayUuid(String wayUuid) {
        this.wayUuid = wayUuid;
    }
}
