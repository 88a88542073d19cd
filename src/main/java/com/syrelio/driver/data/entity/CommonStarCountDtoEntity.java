package com.syrelio.driver.data.entity;

/**
 * Number of orders rated with one to five stars.
 */
public class CommonStarCountDtoEntity {
    public int starOne;
    public int starTwo;
    public int starThree;
    public int starFour;
    public int starFive;
}
