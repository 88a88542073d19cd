package com.syrelio.driver.data.entity;

/**
 * One message. type 1 system, 3 income; sendType 1 text, 2 link; status 1 unread, 2 read;
 * sendTime in epoch milliseconds. MessageVO copies it by field name.
 */
public class MessageEntity {
    public String uuid;
    public int type;
    public int sendType;
    public int status;
    public String title;
    public String content;
    public String linkUrl;
    public long sendTime;
}
