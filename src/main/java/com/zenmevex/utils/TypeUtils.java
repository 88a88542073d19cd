package com.zenmevex.utils;

import java.text.DecimalFormat;

/**
 * Null-safe reads of boxed values.
 */
public class TypeUtils {

    private TypeUtils() {
    }

    /**
     * "" for null.
     */
    public static String getValue(String value) {
        return value == null ? "" : value;
    }

    /**
     * 0 for null.
     */
    public static double toDouble(Double value) {
        return value == null ? 0 : value;
    }

    /**
     * 0 for null.
     */
    public static long longValue(Long value) {
        return value == null ? 0 : value;
    }

    /**
     * At most two decimals, trailing zeros dropped: 4.5 gives "4.5", 4.567 gives "4.57".
     */
    public static String formatDouble(double value) {
        return new DecimalFormat("0.##").format(value);
    }
}
