package com.syrelio.driver.module.vo;

/**
 * One evaluation tag and how many passengers chose it.
 */
public class TagVO {
    public String title;
    public int number;
}
