package com.syrelio.driver.module.vo;

/**
 * One bill row: time in epoch milliseconds, remark and the signed amount as text.
 */
public class BillItemVO {
    public long time;
    public String remark;
    public String signedMoney;
}
