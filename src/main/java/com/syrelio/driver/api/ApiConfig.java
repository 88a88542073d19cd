/*
 * Keeps the service path prefixes as static state built from one base URL. setBaseUrl must run
 * before any getter is used. Until it does, the getters return empty strings, except
 * getCommonV2Url, which returns null.
 */
package com.syrelio.driver.api;

/**
 * <p>desc：接口的配置</p>
 */
public final class ApiConfig {

    public static String baseUrl;

    private static String driverUrl = "";
    private static String tokenUrl = "";
    private static String commonUrl = "";
    private static String driverV1Url = "";
    private static String commonV2Url;
    private static String driverV2Url = "";

    private ApiConfig() {
    }

    public static String getDriverV1Url() {
        return driverV1Url;
    }

    public static String getCommonUrl() {
        return commonUrl;
    }

    public static String getCommonV2Url() {
        return commonV2Url;
    }

    public static String getDriverUrl() {
        return driverUrl;
    }

    public static String getDriverV2Url() {
        return driverV2Url;
    }

    public static String getTokenUrl() {
        return tokenUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;

        driverUrl = baseUrl + "/api/v1/driver/";
        tokenUrl = baseUrl + "/api/v1/driver/token/";
        commonUrl = baseUrl + "/api/v1/common/";
        // This is the same string as driverUrl, so getDriverUrl and getDriverV1Url return
        // identical prefixes.
        driverV1Url = baseUrl + "/api/v1/driver/";

        commonV2Url = baseUrl + "/api/v2/common/";
        driverV2Url = baseUrl + "/api/v2/driver/";
    }
}
