package com.syrelio.driver.data.entity;

/**
 * Waiting at the pickup point: seconds waited and the fare charged for it.
 */
public class WaitFare {
    private int waitTime;
    private double waitFare;

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public double getWaitFare() {
        return waitFare;
    }

    public void setWaitFare(double waitFare) {
        this.waitFare = waitFare;
    }
}
