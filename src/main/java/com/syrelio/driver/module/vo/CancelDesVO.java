package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.CancelDesEntity;

/**
 * Title (description) and text (details) of the cancel notice.
 */
public class CancelDesVO {
    public String description;
    public String details;

    public static CancelDesVO createFrom(CancelDesEntity entity) {
        if (entity == null)
            return new CancelDesVO();
        return JSON.parseObject(JSON.toJSONString(entity), CancelDesVO.class);
    }
}
