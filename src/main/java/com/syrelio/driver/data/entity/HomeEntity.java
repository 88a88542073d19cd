package com.syrelio.driver.data.entity;

/**
 * Today's work summary of the home page: orders done, income, online time in milliseconds and the
 * current order, if any.
 */
public class HomeEntity {
    public Integer totalOrderDone;
    public Double totalIncome;
    public Long onWorkTime;
    public HomePageOrderEntity orderList;
}
