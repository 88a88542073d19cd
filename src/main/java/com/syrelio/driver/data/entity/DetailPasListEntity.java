/*
 * Carries the detail of a trip and its passenger orders: trip-level status codes, a set of special
 * points, a trace string, per-order records and a list of fences. Data goes in through setters and
 * comes out through getters with no conversion. The one method with logic, refreshOrderInfoList,
 * replaces the order list's contents in place. Because the same list instance is kept, any code
 * holding the reference from getOrderInfoList sees the new entries after a refresh. The nested
 * classes model one fence, one order, the grouped special points and an order-tagged coordinate.
 */
package com.syrelio.driver.data.entity;

import java.util.List;

public class DetailPasListEntity {

    /**
     * Trip-level int codes. ListPasInfoBean also has a mainCloseStatus field, and nothing here
     * keeps the two in step.
     */
    private int mainCloseStatus;
    private int mainJoinStatus;
    private SpecialPointBean specialPoints;
    /**
     * Held as a single String that this class never parses; its format is whatever the producer
     * supplies.
     */
    private String tracePoints;
    /**
     * Both lists are stored and returned by reference and are null until their setters run.
     */
    private List<ListPasInfoBean> orderInfoList;
    private List<ElectricFenceInfo> wayfenceInfoList;

    public void setMainCloseStatus(int mainCloseStatus) {
        this.mainCloseStatus = mainCloseStatus;
    }

    public void setMainJoinStatus(int mainJoinStatus) {
        this.mainJoinStatus = mainJoinStatus;
    }

    public void setSpecialPoints(SpecialPointBean specialPoints) {
        this.specialPoints = specialPoints;
    }

    public void setTracePoints(String tracePoints) {
        this.tracePoints = tracePoints;
    }

    public int getMainCloseStatus() {
        return mainCloseStatus;
    }

    public int getMainJoinStatus() {
        return mainJoinStatus;
    }

    public SpecialPointBean getSpecialPoints() {
        return specialPoints;
    }

    public String getTracePoints() {
        return tracePoints;
    }

    public List<ListPasInfoBean> getOrderInfoList() {
        return orderInfoList;
    }

    public void setOrderInfoList(List<ListPasInfoBean> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    public List<ElectricFenceInfo> getWayfenceInfoList() {
        return wayfenceInfoList;
    }

    public void setWayfenceInfoList(List<ElectricFenceInfo> wayfenceInfoList) {
        this.wayfenceInfoList = wayfenceInfoList;
    }

    /**
     * Clears the existing list and then copies into it, instead of assigning a new list, so the
     * list object stays the same. Both orderInfoList and pasInfoList must be non-null, and
     * orderInfoList must be mutable, or clear or addAll throws. Passing the very list returned by
     * getOrderInfoList leaves it empty, because it is cleared before its elements are copied.
     * Example: with [A, B] stored, refreshing with [C] leaves [C] in the same list instance.
     */
    public void refreshOrderInfoList(List<ListPasInfoBean> pasInfoList) {
        // Clearing first means entries missing from pasInfoList are dropped, not merged.
        // Duplicates inside pasInfoList are kept as given.
        orderInfoList.clear();
        orderInfoList.addAll(pasInfoList);
    }

    /**
     * Holds both a points string and a centre-and-radius description, and does not check which of
     * the two is filled.
     */
    public static class ElectricFenceInfo {
        //围栏点
        private String points;
        //围栏半径
        private int radius;
        //围栏圆心
        private Double centreLat;
        /**
         * The centre coordinates are boxed Double values, so they can be null when not set. The
         * radius is a primitive and reads 0 when unset.
         */
        private Double centreLng;
        private int fenceType;

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public int getRadius() {
            return radius;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }


        public int getFenceType() {
            return fenceType;
        }

        public void setFenceType(int fenceType) {
            this.fenceType = fenceType;
        }

        public Double getCentreLat() {
            return centreLat;
        }

        public void setCentreLat(Double centreLat) {
            this.centreLat = centreLat;
        }

        public Double getCentreLng() {
            return centreLng;
        }

        public void setCentreLng(Double centreLng) {
            this.centreLng = centreLng;
        }
    }

    /**
     * One order's record: passenger counts by age group, origin and destination with coordinates
     * and site names, parcel fields, contact numbers and status codes. Its coordinates are
     * primitive doubles that read 0.0 when unset, unlike the nullable Double values in PasLatLng
     * and ElectricFenceInfo.
     */
    public static class ListPasInfoBean {
        private int adultNum;
        private int childrenNum;
        private int closeStatus;
        /**
         * Stored as a plain long; this class applies no time unit or zone.
         */
        private long deparTime;
        private String destAddress;
        private String destDetailAddress;
        private double destLat;
        private double destLng;
        private String destSiteName;
        private int infantNum;
        private int joinStatus;
        private int mainCloseStatus;
        private String orderUuid;
        private int typeModule;
        private String originAddress;
        private String originDetailAddress;
        private double originLat;
        private double originLng;
        private String originSiteName;
        private String parcelInfoName;
        private String parcelPhoto;
        private String passengerMobile;
        private String remark;
        private String senderMobile;
        private int typeJoin;
        /**
         * Starts as the string "0" rather than null, so an order whose fare is never set still
         * returns "0". Calling setTotalFare(null) overrides that default. Because the fare is kept
         * as a String, a caller must parse it before doing arithmetic.
         */
        private String totalFare = "0";
        private String receiverMobile;

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public void setAdultNum(int adultNum) {
            this.adultNum = adultNum;
        }

        public void setChildrenNum(int childrenNum) {
            this.childrenNum = childrenNum;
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

        public void setDestDetailAddress(String destDetailAddress) {
            this.destDetailAddress = destDetailAddress;
        }

        public void setDestLat(double destLat) {
            this.destLat = destLat;
        }

        public void setDestLng(double destLng) {
            this.destLng = destLng;
        }

        public void setDestSiteName(String destSiteName) {
            this.destSiteName = destSiteName;
        }

        public void setInfantNum(int infantNum) {
            this.infantNum = infantNum;
        }

        public void setJoinStatus(int joinStatus) {
            this.joinStatus = joinStatus;
        }

        public void setMainCloseStatus(int mainCloseStatus) {
            this.mainCloseStatus = mainCloseStatus;
        }

        public void setOrderUuid(String orderUuid) {
            this.orderUuid = orderUuid;
        }

        public void setTypeModule(int typeModule) {
            this.typeModule = typeModule;
        }

        public void setOriginAddress(String originAddress) {
            this.originAddress = originAddress;
        }

        public void setOriginDetailAddress(String originDetailAddress) {
            this.originDetailAddress = originDetailAddress;
        }

        public void setOriginLat(double originLat) {
            this.originLat = originLat;
        }

        public void setOriginLng(double originLng) {
            this.originLng = originLng;
        }

        public void setOriginSiteName(String originSiteName) {
            this.originSiteName = originSiteName;
        }

        public void setParcelInfoName(String parcelInfoName) {
            this.parcelInfoName = parcelInfoName;
        }

        public void setParcelPhoto(String parcelPhoto) {
            this.parcelPhoto = parcelPhoto;
        }

        public void setPassengerMobile(String passengerMobile) {
            this.passengerMobile = passengerMobile;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSenderMobile(String senderMobile) {
            this.senderMobile = senderMobile;
        }

        public void setTypeJoin(int typeJoin) {
            this.typeJoin = typeJoin;
        }

        public void setTotalFare(String totalFare) {
            this.totalFare = totalFare;
        }

        public int getAdultNum() {
            return adultNum;
        }

        public int getChildrenNum() {
            return childrenNum;
        }

        public int getCloseStatus() {
            return closeStatus;
        }

        public long getDeparTime() {
            return deparTime;
        }

        public String getDestAddress() {
            return destAddress;
        }

        public String getDestDetailAddress() {
            return destDetailAddress;
        }

        public double getDestLat() {
            return destLat;
        }

        public double getDestLng() {
            return destLng;
        }

        public String getDestSiteName() {
            return destSiteName;
        }

        public int getInfantNum() {
            return infantNum;
        }

        public int getJoinStatus() {
            return joinStatus;
        }

        public int getMainCloseStatus() {
            return mainCloseStatus;
        }

        public String getOrderUuid() {
            return orderUuid;
        }

        public int getTypeModule() {
            return typeModule;
        }

        public String getOriginAddress() {
            return originAddress;
        }

        public String getOriginDetailAddress() {
            return originDetailAddress;
        }

        public double getOriginLat() {
            return originLat;
        }

        public double getOriginLng() {
            return originLng;
        }

        public String getOriginSiteName() {
            return originSiteName;
        }

        public String getParcelInfoName() {
            return parcelInfoName;
        }

        public String getParcelPhoto() {
            return parcelPhoto;
        }

        public String getPassengerMobile() {
            return passengerMobile;
        }

        public String getRemark() {
            return remark;
        }

        public String getSenderMobile() {
            return senderMobile;
        }

        public int getTypeJoin() {
            return typeJoin;
        }

        public String getTotalFare() {
            return totalFare;
        }
    }

    /**
     * Groups one driver departure point with lists of passenger boarding and alighting points. The
     * lists are stored and returned by reference and are null until set.
     */
    public static class SpecialPointBean {

        private LatLngPoint driverDepartPoint;
        private List<PasLatLng> passengerGetOnPoint;
        private List<PasLatLng> passengerGetOffPoint;

        public void setDriverDepartPoint(LatLngPoint driverDepartPoint) {
            this.driverDepartPoint = driverDepartPoint;
        }

        public void setPassengerGetOnPoint(List<PasLatLng> passengerGetOnPoint) {
            this.passengerGetOnPoint = passengerGetOnPoint;
        }

        public void setPassengerGetOffPoint(List<PasLatLng> passengerGetOffPoint) {
            this.passengerGetOffPoint = passengerGetOffPoint;
        }

        public LatLngPoint getDriverDepartPoint() {
            return driverDepartPoint;
        }

        public List<PasLatLng> getPassengerGetOnPoint() {
            return passengerGetOnPoint;
        }

        public List<PasLatLng> getPassengerGetOffPoint() {
            return passengerGetOffPoint;
        }
    }

    /**
     * Tags a coordinate with an order uuid, the same kind of key that ListPasInfoBean holds in
     * orderUuid, so points can be paired with orders by comparing the strings.
     */
    public static class PasLatLng {

        /**
         * Boxed Double values may be null, and unboxing one into a primitive double without a
         * check throws NullPointerException.
         */
        private Double lat;
        private Double lng;
        private String orderUuid;

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public void setOrderUuid(String orderUuid) {
            this.orderUuid = orderUuid;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public String getOrderUuid() {
            return orderUuid;
        }
    }
}
