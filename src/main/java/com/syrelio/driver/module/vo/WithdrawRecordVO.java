package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.WithdrawRecordEntity;

/**
 * One withdrawal row; see WithdrawRecordEntity for the status values.
 */
public class WithdrawRecordVO {
    public String cashUuid;
    public double money;
    public long date;
    public int statue;
    public int withdrawalStatus;

    public static WithdrawRecordVO createFrom(WithdrawRecordEntity entity) {
        if (entity == null)
            return new WithdrawRecordVO();
        return JSON.parseObject(JSON.toJSONString(entity), WithdrawRecordVO.class);
    }
}
