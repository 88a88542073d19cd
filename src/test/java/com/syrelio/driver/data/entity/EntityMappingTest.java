package com.syrelio.driver.data.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.config.JoinState;
import com.syrelio.driver.module.vo.EvaluationVO;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.module.vo.OrderVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Server JSON (field names as in stubs/server/API.md) through the entities into the view objects,
 * and the rules the entities carry.
 */
@RunWith(RobolectricTestRunner.class)
public class EntityMappingTest {

    private static OrderEntity order(int mainStatus, int subStatus) {
        return JSON.parseObject("{\"uuid\":\"o1\",\"mainStatus\":" + mainStatus + ",\"subStatus\":" + subStatus + "}",
                OrderEntity.class);
    }

    @Test
    public void orderFromServerReachesOrderVO() {
        OrderEntity entity = JSON.parseObject("{\"uuid\":\"o1\",\"mainStatus\":2,\"subStatus\":300,\"totalFare\":25.5,"
                + "\"passenger\":{\"uuid\":\"p1\",\"name\":\"王\",\"mobile\":\"13812345678\"},"
                + "\"orderCostItemBean\":[{\"item\":\"里程费\",\"cost\":\"20.0\"}],\"unknownKey\":1}", OrderEntity.class);
        OrderVO vo = OrderVO.createFrom(entity);

        assertEquals("25.5", vo.totalFare);
        assertEquals("尾号5678", vo.getPhoneTail());
        assertEquals("p1", vo.getPassengerUuid());
        assertEquals("里程费", vo.orderCostItemBean.get(0).item);
    }

    @Test
    public void onlyOrdersBetweenSettingOffAndArrivalAreOngoing() {
        assertFalse(order(2, 200).isOrderOngoing());
        assertTrue(order(2, 210).isOrderOngoing());
        assertTrue(order(2, 300).isOrderOngoing());
        assertFalse(order(2, 400).isOrderOngoing());
        assertFalse(order(5, 300).isOrderOngoing());
    }

    @Test
    public void carpoolStatusCodesMapToJoinStates() {
        assertEquals(JoinState.ARRANGE, JoinState.Companion.getType(0, 400));
        assertEquals(JoinState.ON_GOING, JoinState.Companion.getType(0, 430));
        assertEquals(JoinState.ON_GOING, JoinState.Companion.getType(0, 510));
        assertEquals(JoinState.TO_BE_PAID, JoinState.Companion.getType(0, 520));
        assertEquals(JoinState.COMPLETED, JoinState.Companion.getType(0, 600));
        assertEquals(JoinState.EVALUATE, JoinState.Companion.getType(0, 700));
        assertEquals(JoinState.CANCELED, JoinState.Companion.getType(1, 410));
    }

    @Test
    public void evaluationAndMessagesKeepTheirNestedData() {
        EvaluationVO evaluation = EvaluationVO.createFrom(JSON.parseObject("{\"averageScore\":4.8,\"cumulativeOrder\":20,"
                + "\"commonStarCountDto\":{\"starFive\":15},\"tags\":[{\"title\":\"准时\",\"number\":7}]}", EvaluateEntity.class));
        assertEquals(15, evaluation.commonStarCountDto.starFive);
        assertEquals(7, evaluation.tags.get(0).number);

        MessageVO message = MessageVO.createFrom(JSON.parseObject(
                "{\"uuid\":\"m1\",\"type\":1,\"sendType\":2,\"status\":1,\"linkUrl\":\"http://x\",\"sendTime\":1000}", MessageEntity.class));
        assertEquals(2, message.sendType);
        assertEquals(1000L, message.sendTime);
    }

    @Test
    public void listenerTimesAreReadFromTheirText() {
        OrderListenerEntity entity = JSON.parseObject("{\"appointTimeStart\":\"1700000000000\",\"appointTimeEnd\":\"\"}",
                OrderListenerEntity.class);
        assertEquals(Long.valueOf(1700000000000L), entity.getStartTime());
        assertNull(entity.getEndTime());
        assertFalse(JSON.toJSONString(entity).contains("startTime\""));
    }

    @Test
    public void alipayResultStatusIsTakenFromTheResultText() {
        assertEquals("9000", new PayResult("resultStatus={9000};memo={};result={ok}").getResultStatus());
        assertEquals("6001", new PayResult("memo={用户取消};resultStatus={6001}").getResultStatus());
        assertNull(new PayResult("garbage").getResultStatus());
        assertNull(new PayResult(null).getResultStatus());
    }
}
