package com.syrelio.driver.data.entity;

import java.io.Serializable;

/**
 * The logged-in driver: identity and token, car, service mode (businessType, the app's mode 1-4)
 * and wallet. MineVO and MyWalletVO copy it by field name.
 */
public class DriverEntity implements Serializable {
    public String uuid;
    public String token;
    public String name;
    public String face;
    /**
     * LoginStatus.IS_FIRST on a driver's first login.
     */
    public Integer isFirst;
    public int businessType;
    public int carModelType;
    public String carModelName;
    public String plateNum;
    public String shortName;
    public String brandName;
    public String carColor;
    public Double balance;
    public Double totalBlance;
    public String poundageTitle;
}
