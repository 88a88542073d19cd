/*
 * Position report sent with MessageType.UPLOAD_LOCATION and the fixed appid literal. It carries
 * location readings (coordinates, angle, speed, elevation, accuracy, distance, mileage) together
 * with driver, order and passenger identifiers and status codes. The full constructor fills the
 * location and driver part. Order, passenger, status, mileage, accuracy, car model and upload time
 * have to be added afterwards through setters. Primitive fields read 0 when never set, while boxed
 * ones stay null.
 */
package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;
import com.syrelio.driver.socket.message.base.MessageType;

/**
 * @describe 司机上传位置消息
 **/
public class UploadLocationMessage extends Message {

    /**
     * accuracy, carModelType and the other primitive fields have no unset state, so a value of 0
     * cannot be told apart from a missing one.
     */
    private float accuracy;
    private float angle;
    private String appid;
    private String areaCode;
    private int bizStatus;
    private int carModelType;
    private Double distance;
    private int driverType;
    private String driverUuid;
    private double elevation;
    /**
     * The boxed Integer status fields can be null, unlike the primitive bizStatus and driverType.
     */
    private Integer joinStatus;
    private Double lat;
    private Double lng;
    private String locationUuid;
    private Integer mainJoinStatus;
    private String mainOrderUuid;
    /**
     * Kept separate from distance; neither constructor sets mileage.
     */
    private Double mileage;
    private Integer orderStatus;
    private String orderUuid;
    private String passengerUuid;
    private String positionType;
    private float speed;
    private Long uploadTime;


    /**
     * Bare form for filling every field through setters; only the type and appid are set here.
     */
    public UploadLocationMessage() {
        super.setType(MessageType.UPLOAD_LOCATION);
        this.appid = "YOUR_APP_ID";
    }

    /**
     * Sets 13 of the 23 fields, appid included. Argument order matters: lat comes before lng and
     * angle before speed, and swapping two arguments of the same type still compiles.
     */
    public UploadLocationMessage(String locationUuid, String driverUuid, int driverType, Double distance, Double lat, Double lng, float angle, float speed, double elevation, String areaCode, int bizStatus, String positionType) {
        super.setType(MessageType.UPLOAD_LOCATION);
        this.appid = "YOUR_APP_ID";
        this.driverType = driverType;
        this.locationUuid = locationUuid;
        this.driverUuid = driverUuid;
        this.distance = distance;
        this.lat = lat;
        this.lng = lng;
        this.angle = angle;
        this.speed = speed;
        this.elevation = elevation;
        this.areaCode = areaCode;
        this.bizStatus = bizStatus;
        this.positionType = positionType;
    }


    public float getAccuracy() {
        return this.accuracy;
    }

    public float getAngle() {
        return this.angle;
    }

    public String getAppid() {
        return this.appid;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public int getBizStatus() {
        return this.bizStatus;
    }

    public int getCarModelType() {
        return this.carModelType;
    }

    /**
     * Returned boxed, so callers that unbox distance, lat, lng or mileage must handle null first.
     */
    public Double getDistance() {
        return this.distance;
    }

    public int getDriverType() {
        return this.driverType;
    }

    public String getDriverUuid() {
        return this.driverUuid;
    }

    public double getElevation() {
        return this.elevation;
    }

    /**
     * joinStatus, mainJoinStatus and orderStatus return null if never set, so compare them with
     * equals or null-check them before unboxing.
     */
    public Integer getJoinStatus() {
        return this.joinStatus;
    }

    public Double getLat() {
        return this.lat;
    }

    public Double getLng() {
        return this.lng;
    }

    public String getLocationUuid() {
        return this.locationUuid;
    }

    public Integer getMainJoinStatus() {
        return this.mainJoinStatus;
    }

    public String getMainOrderUuid() {
        return this.mainOrderUuid;
    }

    public Double getMileage() {
        return this.mileage;
    }

    public Integer getOrderStatus() {
        return this.orderStatus;
    }

    public String getOrderUuid() {
        return this.orderUuid;
    }

    public String getPassengerUuid() {
        return this.passengerUuid;
    }

    public String getPositionType() {
        return this.positionType;
    }

    public float getSpeed() {
        return this.speed;
    }

    /**
     * Stays null unless setUploadTime is called; neither constructor records a time.
     */
    public Long getUploadTime() {
        return this.uploadTime;
    }

    /**
     * The setters store each value as given, without range or null checks, so a null boxed value
     * or an out-of-range angle is kept as it is.
     */
    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }

    public void setCarModelType(int carModelType) {
        this.carModelType = carModelType;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public void setJoinStatus(Integer joinStatus) {
        this.joinStatus = joinStatus;
    }

    /**
     * lat and lng have separate setters; set both, because a report given only one coordinate
     * still holds null for the other.
     */
    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setLocationUuid(String locationUuid) {
        this.locationUuid = locationUuid;
    }

    public void setMainJoinStatus(Integer mainJoinStatus) {
        this.mainJoinStatus = mainJoinStatus;
    }

    public void setMainOrderUuid(String mainOrderUuid) {
        this.mainOrderUuid = mainOrderUuid;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * orderUuid and mainOrderUuid are independent fields, and setting one does not change the
     * other.
     */
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPassengerUuid(String passengerUuid) {
        this.passengerUuid = passengerUuid;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
