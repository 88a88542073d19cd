package com.syrelio.driver.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.socket.message.HeartBeatMessage;
import com.syrelio.driver.socket.message.LoginResponseMessage;
import com.syrelio.driver.socket.message.PushMessage;
import com.syrelio.driver.socket.message.PushResponseMessage;
import com.syrelio.driver.socket.message.UploadLocationResponseMessage;
import com.syrelio.driver.socket.message.base.Message;
import com.syrelio.driver.socket.message.base.MessageType;

import org.junit.Test;

/**
 * The frames as SocketService writes and reads them (shapes in stubs/server/API.md).
 */
public class SocketFramesTest {

    @Test
    public void outgoingFramesCarryTypeNameAndClient() {
        JSONObject beat = JSON.parseObject(JSON.toJSONString(new HeartBeatMessage("d1")));
        assertEquals("HEART_BEAT", beat.getString("type"));
        assertEquals("d1", beat.getString("clientUuid"));

        JSONObject ack = JSON.parseObject(JSON.toJSONString(new PushResponseMessage("p1", true, "")));
        assertEquals("PUSH_RESPONSE", ack.getString("type"));
        assertEquals("p1", ack.getString("pushUuid"));
        assertTrue(ack.getBoolean("success"));
    }

    @Test
    public void pushContentIsReadFromTheFrame() {
        String content = "{\"opCode\":2134,\"pushUuid\":\"p9\",\"data\":{\"mainOrderUuid\":\"m1\","
                + "\"orderUuidList\":[\"a\",\"b\"],\"totalFare\":12.5,\"report\":\"合并\"}}";
        JSONObject frame = new JSONObject();
        frame.put("type", "PUSH");
        frame.put("content", content);
        String text = frame.toJSONString();

        assertEquals(MessageType.PUSH, JSON.parseObject(text, Message.class).getType());
        SocketPushContent push = JSON.parseObject(JSON.parseObject(text, PushMessage.class).getContent(), SocketPushContent.class);
        assertEquals(2134, (int) push.opCode);
        assertEquals("p9", push.pushUuid);
        assertEquals("m1", push.data.mainOrderUuid);
        assertEquals(2, push.data.orderUuidList.size());
        assertEquals(12.5, push.data.totalFare, 0.001);
    }

    @Test
    public void loginWithoutSuccessCountsAsFailed() {
        assertTrue(JSON.parseObject("{\"type\":\"LOGIN_RESPONSE\",\"success\":true}", LoginResponseMessage.class).getSuccess());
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
