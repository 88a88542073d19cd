package com.syrelio.driver.data.entity;

/**
 * The private (masked) number to call the passenger through.
 */
public class privateNumberEntity {
    private String privacyMobile;

    public String getPrivacyMobile() {
        return privacyMobile;
    }

    public void setPrivacyMobile(String privacyMobile) {
        this.privacyMobile = privacyMobile;
    }
}
