package com.zenmevex.utils;

/**
 * Shared log tag of the library's helpers.
 */
public class Logger {

    public static String tag = "zenmevex";

    private Logger() {
    }
}
