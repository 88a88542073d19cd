// Stands in for the AMap SDK: guidance while navigating (distances in metres, time in seconds).
package com.amap.api.navi.model;

public class NaviInfo {
    private final int pathRetainDistance, pathRetainTime, curStepRetainDistance;

    public NaviInfo(int pathRetainDistance, int pathRetainTime, int curStepRetainDistance) {
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
        this.curStepRetainDistance = curStepRetainDistance;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }

    /** To the next corner of the route. */
    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    /** The stand-in's straight routes have no road names. */
    public String getNextRoadName() {
        return null;
    }
}
