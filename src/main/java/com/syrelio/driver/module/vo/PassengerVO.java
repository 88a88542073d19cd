package com.syrelio.driver.module.vo;

import java.io.Serializable;

/**
 * The passenger of an order. Serializable: it travels to the price screens as an extra.
 */
public class PassengerVO implements Serializable {
    public String uuid;
    public String mobile;
    public String face;

    /**
     * Last four characters of the mobile; a shorter mobile is returned whole, none gives "".
     */
    public String getPassengerPhoneEnd() {
        if (mobile == null)
            return "";
        return mobile.length() <= 4 ? mobile : mobile.substring(mobile.length() - 4);
    }
}
