package com.syrelio.driver.data.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.config.JoinState;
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
    public void thePhoneTailIsTheRidersElseThePassengersMobile() {
        OrderEntity entity = JSON.parseObject("{\"uuid\":\"o1\",\"passenger\":{\"uuid\":\"p1\",\"mobile\":\"13812345678\"}}",
                OrderEntity.class);
        assertEquals("尾号5678", OrderVO.createFrom(entity).getPhoneTail());
        entity.actualPasMob = "13900001111";
        assertEquals("尾号1111", OrderVO.createFrom(entity).getPhoneTail());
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
