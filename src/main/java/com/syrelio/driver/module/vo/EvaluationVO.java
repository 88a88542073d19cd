package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.CommonStarCountDtoEntity;
import com.syrelio.driver.data.entity.EvaluateEntity;

import java.util.List;

/**
 * The driver's rating page: average and total score, rated orders, orders per star and tags.
 */
public class EvaluationVO {
    public float averageScore;
    public int cumulativeScore;
    public int cumulativeOrder;
    public CommonStarCountDtoEntity commonStarCountDto;
    public List<TagVO> tags;

    public static EvaluationVO createFrom(EvaluateEntity entity) {
        if (entity == null)
            return new EvaluationVO();
        return JSON.parseObject(JSON.toJSONString(entity), EvaluationVO.class);
    }
}
