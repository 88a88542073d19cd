package com.syrelio.driver.data.entity;

/**
 * One help article. FaqVO copies it by field name.
 */
public class ProblemEntity {
    public String articleTitle;
    public String articleUrl;
}
