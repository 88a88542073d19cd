package com.zenmevex.utils.encode;

import android.util.Base64;

/**
 * Standard Base64; line breaks in the text are ignored.
 */
public class BASE64Decoder {

    public byte[] decodeBuffer(String input) {
        return Base64.decode(input, Base64.DEFAULT);
    }
}
