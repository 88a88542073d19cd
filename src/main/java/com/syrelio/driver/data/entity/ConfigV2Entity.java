/*
 * Holds a set of configuration sections, each kept as a raw String, plus an int version that reads
 * 0 until set. No method here parses, validates or merges the sections, so any structure inside
 * them must be decoded by the caller.
 */
package com.syrelio.driver.data.entity;

public class ConfigV2Entity {

    /**
     * Each section String is independent; setting one leaves the other sections and version
     * unchanged.
     */
    private String aliyunConfig;
    private String commonConfig;
    private String configValue;
    private String driverConfig;
    private String h5UrlConfig;
    private String passengerConfig;
    private String riskControlConfig;
    /**
     * Stored as given; no method here compares versions or ties them to the section contents.
     */
    private int version;

    public String getAliyunConfig() {
        return aliyunConfig;
    }

    public String getCommonConfig() {
        return commonConfig;
    }

    public String getConfigValue() {
        return configValue;
    }

    public String getDriverConfig() {
        return driverConfig;
    }

    public String getH5UrlConfig() {
        return h5UrlConfig;
    }

    public String getPassengerConfig() {
        return passengerConfig;
    }

    public String getRiskControlConfig() {
        return riskControlConfig;
    }

    public int getVersion() {
        return version;
    }

    public void setAliyunConfig(String aliyunConfig) {
        this.aliyunConfig = aliyunConfig;
    }

    public void setCommonConfig(String commonConfig) {
        this.commonConfig = commonConfig;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public void setDriverConfig(String driverConfig) {
        this.driverConfig = driverConfig;
    }

    public void setH5UrlConfig(String h5UrlConfig) {
        this.h5UrlConfig = h5UrlConfig;
    }

    public void setPassengerConfig(String passengerConfig) {
        this.passengerConfig = passengerConfig;
    }

    public void setRiskControlConfig(String riskControlConfig) {
        this.riskControlConfig = riskControlConfig;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
