package com.zenmevex.utils.encode;

import android.util.Base64;

/**
 * Standard Base64 on one line.
 */
public class BASE64Encoder {

    public String encode(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }
}
