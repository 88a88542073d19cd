package com.zenmevex.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtil {

    private NumberUtil() {
    }

    /**
     * Two decimals, rounded half up: 12.345 gives "12.35", 3 gives "3.00".
     */
    public static String formatAmount(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
