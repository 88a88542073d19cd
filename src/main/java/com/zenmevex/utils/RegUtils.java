package com.zenmevex.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class RegUtils {

    /** 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** At least one letter and one digit, letters and digits only. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]+$");

    private RegUtils() {
    }

    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public static boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }
}
