/*
 * Holds three common settings: a service telephone String and the boolean flags privacyNumber and
 * https. The flags read false and the String reads null until their setters run.
 */
package com.syrelio.driver.data.entity;

public class CommonValueEntity {

    private String serviceTel;
    private boolean privacyNumber;
    private boolean https;

    public String getServiceTel() {
        return serviceTel;
    }

    public boolean isHttps() {
        return https;
    }

    public boolean isPrivacyNumber() {
        return privacyNumber;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    public void setPrivacyNumber(boolean privacyNumber) {
        this.privacyNumber = privacyNumber;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }
}
