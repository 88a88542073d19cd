package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.ComplainEntity;

/**
 * One complaint reason row.
 */
public class ComplainVO {
    public String tagName;

    public ComplainVO() {
    }

    public ComplainVO(String tagName) {
        this.tagName = tagName;
    }

    public static ComplainVO createFrom(ComplainEntity entity) {
        if (entity == null)
            return new ComplainVO();
        return JSON.parseObject(JSON.toJSONString(entity), ComplainVO.class);
    }
}
