package com.zenmevex.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringHelper {

    private StringHelper() {
    }

    /**
     * Money text with two decimals ("12.5" gives "12.50"); text that is not a number is returned
     * as it is.
     */
    public static String formatMoney(String money) {
        try {
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return money;
        }
    }
}
