/*
 * Login message tagged MessageType.LOGIN. Its only constructor needs the sender role and sets the
 * fixed appid literal; the token starts null and must be supplied through setToken.
 */
package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;
import com.syrelio.driver.socket.message.base.MessageType;

public class LoginMessage extends Message {
    private String appid;
    private From from;
    private String token;


    /**
     * Three sender roles; the constructor stores whichever one is passed, including null.
     */
    public enum From {PASSENGER, DRIVER, SERVER}


    public LoginMessage(From from) {
        super.setType(MessageType.LOGIN);
        this.appid = "YOUR_APP_ID";
        this.from = from;
    }

    public String getAppid() {
        return this.appid;
    }

    public From getFrom() {
        return this.from;
    }

    /**
     * Overrides Message's token accessors and keeps the value in this class's own field.
     */
    @Override
    public String getToken() {
        return this.token;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }
}
