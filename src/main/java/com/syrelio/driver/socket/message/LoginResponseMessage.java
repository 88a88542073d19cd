package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;

/**
 * Server's answer to LOGIN. A missing success counts as a failed login.
 */
public class LoginResponseMessage extends Message {
    private Boolean success;

    public boolean getSuccess() {
        return this.success != null && this.success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
