package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.AssessmentEntity;

/**
 * 考核统计 for the statistics page, in the server's snake_case names.
 */
public class AssessmentStatisticalVO {
    public int order_count;
    public int complete_order_count;
    public String order_probability;
    public String order_recode;
    public String income_recode;
    public String average_score;
    public int complaints_count;

    /**
     * A null entity gives an empty VO. Otherwise fields are copied by matching name through a
     * fastjson round trip.
     */
    public static AssessmentStatisticalVO createFrom(AssessmentEntity entity) {
        if (entity == null)
            return new AssessmentStatisticalVO();
        return JSON.parseObject(JSON.toJSONString(entity), AssessmentStatisticalVO.class);
    }
}
