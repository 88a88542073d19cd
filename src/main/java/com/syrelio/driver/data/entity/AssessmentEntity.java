package com.syrelio.driver.data.entity;

/**
 * 考核统计 for a date range. Field names are the server's snake_case keys; AssessmentStatisticalVO
 * copies them by name. Amounts, the average score and the rate stay strings as received.
 */
public class AssessmentEntity {
    public int order_count;
    public int complete_order_count;
    public String order_probability;
    public String order_recode;
    public String income_recode;
    public String average_score;
    public int complaints_count;
}
