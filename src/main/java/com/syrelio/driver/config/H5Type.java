/*
 * Lists the in-app web pages; each constant holds a display name and a URL.
 */
package com.syrelio.driver.config;

import java.io.Serializable;

public enum H5Type implements Serializable {

    // "规则说明"
    EXPLAIN_RULE("规则说明", null),

    //  "计价规则"
    PRICE_RULE("计价规则", null),

    // "关于我们"
    ABOUT_US("关于我们", null),

    // "系统通知"
    SYSTEM_NOTICE("系统通知", null),

    //  "常见问题"
    COMMON_PROBLEMS("常见问题", null),

    // "用户协议"
    USER_AGREEMENT("用户协议", null),

    // "录音信息收集及隐私保护协议"
    RECORDING("录音信息收集及隐私保护协议", null),

    //  "隐私协议"
    PRIVACY_POLICY("隐私协议", null),;

    private String name;
    private String url;

    H5Type(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getUrl() {
        return this.url + "?appid=YOUR_APP_ID";
    }

    @Override
    public String toString() {
        // Returns the display name given to the constructor, so string concatenation shows the
        // label rather than the constant's name.
        return this.name;
    }
}
