package com.syrelio.driver.data.entity;

/**
 * A city where the service is open, with its name in pinyin for the search.
 */
public class OpenedEntity {
    public String manageName;
    public String manageNamePinyin;
}
