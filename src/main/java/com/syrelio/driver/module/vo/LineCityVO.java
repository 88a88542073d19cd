/*
 * Holds one line city record for display. createFrom fills it by serializing a LineCityEntity to
 * JSON with fastjson and parsing that text back as this class, so only properties whose JSON names
 * match are copied. The selection flag isLight can be toggled afterwards through setLight or the
 * public field. equals and hashCode cover every field, the selection flag included, so two copies
 * of the same city stop being equal once only one of them is marked.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.LineCityEntity;

import java.io.Serializable;

public class LineCityVO implements Serializable {
    private String uuid;//uuid
    private String agentUuid;//代理商UUID
    private String appid;//AppId
    /**
     * Coordinates are primitive doubles, so a city whose JSON lacks them reads as 0.0 rather than
     * null.
     */
    private double centerLat;//中心点纬度 ，40.822134.6帯小数点
    private double centerLng;//中心点经度，111.110415，6帯小数点
    private String cityName;//城市名称
    private String cityNo;//城市编号
    private String companyUuid;//公司uuid
    private String createBy;//创建人
    private String createOn;//创建时间
    /**
     * A single comma-joined string; callers must split on ',' themselves to get each county.
     */
    private String includeAreas;//县，用','分割
    private String name;//城市名称
    private int state;//状态
    private int status;//状态
    private int type;//状态
    /**
     * Kept as a nullable Integer; the getter turns null into 0, but equals and hashCode see the
     * raw value.
     */
    private Integer matchCurPoint;//接单范围

    /**
     * Selection state for display, false on creation; because it takes part in equals and
     * hashCode, toggling it changes both results.
     */
    public boolean isLight = false;//选中标记

    /**
     * A null entity yields an empty instance with every field at its default rather than null.
     * Otherwise the entity is written to a JSON string and read back as LineCityVO, so fields are
     * matched by property name and entity properties without a matching field are dropped.
     */
    public static LineCityVO createFrom(LineCityEntity lineCityEntity) {
        if (lineCityEntity == null)
            return new LineCityVO();
        String json = JSON.toJSONString(lineCityEntity);
        return JSON.parseObject(json, LineCityVO.class);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LineCityVO that = (LineCityVO) o;

        // Double.compare agrees with the bit-based hashing below: NaN equals NaN, while 0.0 and
        // -0.0 differ.
        if (Double.compare(that.centerLat, centerLat) != 0) return false;
        if (Double.compare(that.centerLng, centerLng) != 0) return false;
        // Null-safe check: two nulls are equal, but null and a value are not.
        if (matchCurPoint != null ? !matchCurPoint.equals(that.matchCurPoint) : that.matchCurPoint != null)
            return false;
        if (state != that.state) return false;
        if (status != that.status) return false;
        if (type != that.type) return false;
        if (isLight != that.isLight) return false;
        if (agentUuid != null ? !agentUuid.equals(that.agentUuid) : that.agentUuid != null)
            return false;
        if (appid != null ? !appid.equals(that.appid) : that.appid != null) return false;
        if (cityName != null ? !cityName.equals(that.cityName) : that.cityName != null)
            return false;
        if (cityNo != null ? !cityNo.equals(that.cityNo) : that.cityNo != null) return false;
        if (companyUuid != null ? !companyUuid.equals(that.companyUuid) : that.companyUuid != null)
            return false;
        if (createBy != null ? !createBy.equals(that.createBy) : that.createBy != null)
            return false;
        if (createOn != null ? !createOn.equals(that.createOn) : that.createOn != null)
            return false;
        if (includeAreas != null ? !includeAreas.equals(that.includeAreas) : that.includeAreas != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        // The uuid test comes last and returns its result directly, so a record equals another
        // only when every field, uuid included, agrees.
        return uuid != null ? uuid.equals(that.uuid) : that.uuid == null;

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

    /**
     * Maps a missing pickup range to 0, so callers get no null here even though the field may
     * still hold null.
     */
    public Integer getMatchCurPoint() {
        return matchCurPoint==null?0:matchCurPoint;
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

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash, seeded from agentUuid. Each null reference field
        // contributes 0, which keeps the hash consistent with the null-safe equals.
        int result = agentUuid != null ? agentUuid.hashCode() : 0;
        result = 31 * result + (appid != null ? appid.hashCode() : 0);
        long temp;
        temp = Double.doubleToLongBits(centerLat);
        // Folds the 64 bits of the double into 32 by XOR of the high and low halves, the same way
        // Double.hashCode does.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(centerLng);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (cityName != null ? cityName.hashCode() : 0);
        result = 31 * result + (cityNo != null ? cityNo.hashCode() : 0);
        result = 31 * result + (companyUuid != null ? companyUuid.hashCode() : 0);
        result = 31 * result + (createBy != null ? createBy.hashCode() : 0);
        result = 31 * result + (createOn != null ? createOn.hashCode() : 0);
        result = 31 * result + (includeAreas != null ? includeAreas.hashCode() : 0);
        result = 31 * result + (matchCurPoint != null ? matchCurPoint.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + state;
        result = 31 * result + status;
        result = 31 * result + type;
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        // The selection flag adds 1 when set and 0 otherwise, so marking a city changes its hash.
        result = 31 * result + (isLight ? 1 : 0);
        return result;
    }

    public boolean isLight() {
        return isLight;
    }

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

    /**
     * Setter for the public isLight field; the matching boolean getter is isLight().
     */
    public void setLight(boolean light) {
        isLight = light;
    }

    public void setMatchCurPoint(Integer matchCurPoint) {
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
}
