package com.syrelio.driver.data.entity;

/**
 * Face verification ticket handed to RPSDK.start.
 */
public class FaceVerifyEntity {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
