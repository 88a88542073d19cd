package com.syrelio.driver.data.entity;

/**
 * One withdrawal: money (negative as booked), date in epoch milliseconds, statue 1 pending review,
 * 2 passed, 3 refused; withdrawalStatus after review 1 in progress, 2 done, other failed.
 * WithdrawRecordVO copies it by field name.
 */
public class WithdrawRecordEntity {
    public String cashUuid;
    public double money;
    public long date;
    public int statue;
    public int withdrawalStatus;
}
