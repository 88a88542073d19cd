package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.FeedBackEntity;

/**
 * One feedback row; isOpen is the row's expanded state on screen, not server data.
 */
public class FeedbackVO {
    public String content;
    public String reply;
    public boolean isOpen;

    public static FeedbackVO createFrom(FeedBackEntity entity) {
        if (entity == null)
            return new FeedbackVO();
        return JSON.parseObject(JSON.toJSONString(entity), FeedbackVO.class);
    }
}
