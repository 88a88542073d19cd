package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.MessageEntity;

import java.io.Serializable;

/**
 * One message row. type 1 system, 3 income; sendType 1 text, 2 link; status 1 unread, 2 read.
 * Serializable: it travels to MessageDetailsActivity as an extra.
 */
public class MessageVO implements Serializable {
    public String uuid;
    public int type;
    public int sendType;
    public int status;
    public String title;
    public String content;
    public String linkUrl;
    public long sendTime;

    public static MessageVO createFrom(MessageEntity entity) {
        if (entity == null)
            return new MessageVO();
        return JSON.parseObject(JSON.toJSONString(entity), MessageVO.class);
    }
}
