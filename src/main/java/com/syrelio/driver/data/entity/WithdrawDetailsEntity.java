package com.syrelio.driver.data.entity;

/**
 * Details of one withdrawal (token/user/cashInfo): the record's fields (see WithdrawRecordEntity)
 * plus the receiving account and type, the fee and the operator's remark.
 */
public class WithdrawDetailsEntity {
    public String cashUuid;
    public double money;
    public long date;
    public int statue;
    public int withdrawalStatus;
    public String collectAccount;
    public int collectType;
    public double poundage;
    public String remark;
}
