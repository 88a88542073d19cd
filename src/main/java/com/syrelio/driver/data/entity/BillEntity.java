package com.syrelio.driver.data.entity;

import java.util.List;

/**
 * One page of bill records plus the total for the chosen range. BillVO copies it by field name.
 */
public class BillEntity {
    public String total;
    public List<BillBean> bills;

    /**
     * One account movement: time in epoch milliseconds, signedMoney with its sign, e.g. "+12.50".
     */
    public static class BillBean {
        public long time;
        public String remark;
        public String signedMoney;
    }
}
