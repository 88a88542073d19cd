package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.QueueEntity;

/**
 * Queue state: onQueue 1 while queueing.
 */
public class QueueVO {
    public int onQueue;

    public static QueueVO createFrom(QueueEntity entity) {
        if (entity == null)
            return new QueueVO();
        return JSON.parseObject(JSON.toJSONString(entity), QueueVO.class);
    }
}
