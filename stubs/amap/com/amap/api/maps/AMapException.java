// Stands in for the AMap SDK: the maps/navigation exception (thrown by AMapNavi.getInstance).
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
