package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.DriverEntity;

/**
 * Wallet page: total balance, the part that can be withdrawn and the fee notice.
 */
public class MyWalletVO {
    public Double totalBlance;
    public Double balance;
    public String poundageTitle;

    public static MyWalletVO createFrom(DriverEntity entity) {
        if (entity == null)
            return new MyWalletVO();
        return JSON.parseObject(JSON.toJSONString(entity), MyWalletVO.class);
    }
}
