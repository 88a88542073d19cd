/*
 * Stores one line record: ids for the line, way, origin and destination sites, car model, company
 * and agent, plus the driver's name and id, the plate, departure-time strings, seat counts and
 * status codes. It only holds values. Getters return what the setters stored, and nothing checks
 * related fields against each other.
 */
package com.syrelio.driver.data.entity;

public class LineListEntity {

    private String agentUuid;
    private String appid;
    /**
     * A plain int code that reads 0 when unset.
     */
    private int assignStatus;
    private String carModelUuid;
    private String companyUuid;
    private String destSiteUuid;
    private String driName;
    private String driUuid;
    /**
     * Both departure times are Strings, so comparing or ordering them needs parsing first. This
     * class does not check that the first one comes before the end one.
     */
    private String endDeparTime;
    private String firstDeparTime;
    /**
     * An int, not a boolean, even with the is prefix; its getter is getIsEmpty. Values other than
     * 0 and 1 are stored as given.
     */
    private int isEmpty;
    /**
     * Strings that this class does not parse.
     */
    private String joinOff;
    private String joinOn;
    private String originSiteUuid;
    private String plateNum;
    /**
     * resNum and seats are separate ints with no check that one stays within the other. Both read
     * 0 when unset.
     */
    private int resNum;
    private int seats;
    /**
     * Only stored here; ordering a list of these records by sort is left to callers.
     */
    private int sort;
    private String uuid;
    private String wayUuid;

    public void setAgentUuid(String agentUuid) {
        this.agentUuid = agentUuid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAssignStatus(int assignStatus) {
        this.assignStatus = assignStatus;
    }

    public void setCarModelUuid(String carModelUuid) {
        this.carModelUuid = carModelUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public void setDestSiteUuid(String destSiteUuid) {
        this.destSiteUuid = destSiteUuid;
    }

    public void setDriName(String driName) {
        this.driName = driName;
    }

    public void setDriUuid(String driUuid) {
        this.driUuid = driUuid;
    }

    public void setEndDeparTime(String endDeparTime) {
        this.endDeparTime = endDeparTime;
    }

    public void setFirstDeparTime(String firstDeparTime) {
        this.firstDeparTime = firstDeparTime;
    }

    public void setIsEmpty(int isEmpty) {
        this.isEmpty = isEmpty;
    }

    public void setJoinOff(String joinOff) {
        this.joinOff = joinOff;
    }

    public void setJoinOn(String joinOn) {
        this.joinOn = joinOn;
    }

    public void setOriginSiteUuid(String originSiteUuid) {
        this.originSiteUuid = originSiteUuid;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public void setResNum(int resNum) {
        this.resNum = resNum;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWayUuid(String wayUuid) {
        this.wayUuid = wayUuid;
    }

    public String getAgentUuid() {
        return agentUuid;
    }

    public String getAppid() {
        return appid;
    }

    public int getAssignStatus() {
        return assignStatus;
    }

    public String getCarModelUuid() {
        return carModelUuid;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public String getDestSiteUuid() {
        return destSiteUuid;
    }

    public String getDriName() {
        return driName;
    }

    public String getDriUuid() {
        return driUuid;
    }

    public String getEndDeparTime() {
        return endDeparTime;
    }

    public String getFirstDeparTime() {
        return firstDeparTime;
    }

    public int getIsEmpty() {
        return isEmpty;
    }

    public String getJoinOff() {
        return joinOff;
    }

    public String getJoinOn() {
        return joinOn;
    }

    public String getOriginSiteUuid() {
        return originSiteUuid;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public int getResNum() {
        return resNum;
    }

    public int getSeats() {
        return seats;
    }

    public int getSort() {
        return sort;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWayUuid() {
        return wayUuid;
    }
}
