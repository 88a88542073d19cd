package com.syrelio.driver.data.entity;

/**
 * One passenger comment; createOn in epoch milliseconds.
 */
public class CommentEntity {
    public String content;
    public long createOn;
}
