package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.CommentEntity;

/**
 * One passenger comment; createOn in epoch milliseconds.
 */
public class CommentVO {
    public String content;
    public long createOn;

    public static CommentVO createFrom(CommentEntity entity) {
        if (entity == null)
            return new CommentVO();
        return JSON.parseObject(JSON.toJSONString(entity), CommentVO.class);
    }
}
