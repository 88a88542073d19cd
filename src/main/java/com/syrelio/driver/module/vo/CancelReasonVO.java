package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.CancelReasonEntity;

/**
 * One cancel reason row.
 */
public class CancelReasonVO {
    public String tagName;

    public static CancelReasonVO createFrom(CancelReasonEntity entity) {
        if (entity == null)
            return new CancelReasonVO();
        return JSON.parseObject(JSON.toJSONString(entity), CancelReasonVO.class);
    }
}
