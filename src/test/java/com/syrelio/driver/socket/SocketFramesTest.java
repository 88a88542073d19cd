package com.syrelio.driver.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.socket.message.LoginResponseMessage;
import com.syrelio.driver.socket.message.UploadLocationResponseMessage;
import com.syrelio.driver.socket.message.base.MessageType;

import org.junit.Test;

/**
 * Frames SocketService reads that SocketServiceTest's runs never get (shapes in stubs/server/API.md).
 */
public class SocketFramesTest {

    @Test
    public void loginWithoutSuccessCountsAsFailed() {
        assertFalse(JSON.parseObject("{\"type\":\"LOGIN_RESPONSE\",\"msg\":\"bad token\"}", LoginResponseMessage.class).getSuccess());
    }

    @Test
    public void uploadResponseCarriesTheOrderFare() {
        UploadLocationResponseMessage response = JSON.parseObject(
                "{\"type\":\"UPLOAD_LOCATION_RESPONSE\",\"orderUuid\":\"o1\",\"totalFare\":8.4}", UploadLocationResponseMessage.class);
        assertEquals(MessageType.UPLOAD_LOCATION_RESPONSE, response.getType());
        assertEquals(8.4, response.getTotalFare(), 0.001);
    }
}
