package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;
import com.syrelio.driver.socket.message.base.MessageType;

/**
 * Acknowledges one push by its pushUuid.
 */
public class PushResponseMessage extends Message {
    private String pushUuid;
    private Boolean success;
    private String msg;

    public PushResponseMessage(String pushUuid, Boolean success, String msg) {
        super.setType(MessageType.PUSH_RESPONSE);
        this.pushUuid = pushUuid;
        this.success = success;
        this.msg = msg;
    }

    public String getPushUuid() {
        return this.pushUuid;
    }

    public void setPushUuid(String pushUuid) {
        this.pushUuid = pushUuid;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
