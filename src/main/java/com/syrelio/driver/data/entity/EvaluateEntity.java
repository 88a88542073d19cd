package com.syrelio.driver.data.entity;

import java.util.List;

/**
 * The driver's rating summary. EvaluationVO copies it by field name.
 */
public class EvaluateEntity {
    public float averageScore;
    public int cumulativeScore;
    public int cumulativeOrder;
    public CommonStarCountDtoEntity commonStarCountDto;
    public List<TagBean> tags;

    /**
     * One evaluation tag and how many passengers chose it.
     */
    public static class TagBean {
        public String title;
        public int number;
    }
}
