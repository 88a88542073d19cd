/*
 * Stores one city record: identifiers, a display name and city number, a centre coordinate, an
 * include-areas string and several int status codes. The class only stores and returns values;
 * nothing is validated or derived.
 */
package com.syrelio.driver.data.entity;

public class LineCityEntity {

    private String agentUuid;
    private String appid;
    /**
     * The centre coordinates are primitive doubles, so an unset centre reads 0.0, 0.0 rather than
     * null. Code cannot tell an unset centre from one actually at that point.
     */
    private double centerLat;
    private double centerLng;
    private String cityName;
    private String cityNo;
    private String companyUuid;
    private String createBy;
    /**
     * Kept as a String, not a date type, and never parsed here.
     */
    private String createOn;
    /**
     * A single String; any list or shape inside it is decoded by code outside this class.
     */
    private String includeAreas;
    /**
     * matchCurPoint, state, status and type are plain int codes whose meanings are not defined
     * here. Each reads 0 when unset, the same as an explicit 0.
     */
    private int matchCurPoint;
    private String name;
    private int state;
    private int status;
    private int type;
    private String uuid;

    public void setAgentUuid(String agentUuid) {
        this.agentUuid = agentUuid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCenterLat(double centerLat) {
        this.centerLat = centerLat;
    }

    public void setCenterLng(double centerLng) {
        this.centerLng = centerLng;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateOn(String createOn) {
        this.createOn = createOn;
    }

    public void setIncludeAreas(String includeAreas) {
        this.includeAreas = includeAreas;
    }

    public void setMatchCurPoint(int matchCurPoint) {
        this.matchCurPoint = matchCurPoint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAgentUuid() {
        return agentUuid;
    }

    public String getAppid() {
        return appid;
    }

    public double getCenterLat() {
        return centerLat;
    }

    public double getCenterLng() {
        return centerLng;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityNo() {
        return cityNo;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateOn() {
        return createOn;
    }

    public String getIncludeAreas() {
        return includeAreas;
    }

    public int getMatchCurPoint() {
        return matchCurPoint;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }
}
