package com.zenmevex.utils.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Login and reset credentials are sent encoded: Base64 (one line) of the UTF-8 text. The server
 * decodes them with Base64.
 */
public class RandomUtil {

    private RandomUtil() {
    }

    /**
     * Null stays null.
     */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
