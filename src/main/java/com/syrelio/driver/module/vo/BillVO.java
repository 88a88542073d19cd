package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.BillEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of bills and the range total. bills is never null.
 */
public class BillVO {
    public String total;
    public List<BillItemVO> bills = new ArrayList<>();

    public static BillVO createFrom(BillEntity entity) {
        BillVO vo = entity == null ? null : JSON.parseObject(JSON.toJSONString(entity), BillVO.class);
        if (vo == null)
            vo = new BillVO();
        if (vo.bills == null)
            vo.bills = new ArrayList<>();
        return vo;
    }
}
