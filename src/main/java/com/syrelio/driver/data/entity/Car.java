package com.syrelio.driver.data.entity;

/**
 * What the car marker's info window shows: the carpool main status, remaining distance (km) and
 * duration (min).
 */
public class Car {
    private int mainStatus;
    private double distance;
    private double duration;

    public int getMainStatus() {
        return mainStatus;
    }

    public void setMainStatus(int mainStatus) {
        this.mainStatus = mainStatus;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }
}
