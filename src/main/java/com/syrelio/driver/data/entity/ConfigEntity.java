package com.syrelio.driver.data.entity;

/**
 * One entry of the h5UrlConfig list: a key such as "ruleExplain" and its URL.
 */
public class ConfigEntity {
    public String key;
    public String value;
}
