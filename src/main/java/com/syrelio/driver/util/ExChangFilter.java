/*
 * Keeps an inserted text only when all of it is ASCII letters or digits, and logs every call.
 */
package com.syrelio.driver.util;

import android.text.InputFilter;
import android.text.Spanned;

import com.socks.library.KLog;

/**
 * @describe ExChangFilter
 */

//自定义输入过滤
public class ExChangFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String text = source.toString();

        KLog.k("source=" + source + ",start=" + start + ",end=" + end + ",dest=" + dest + ",dstart=" + dstart + ",dend=" + dend);

        // Mixed input is dropped entirely, so pasting ab-1 inserts nothing. Deletions still apply,
        // because their empty source is returned as empty anyway.
        if (text.matches("^[\\da-zA-Z]+$")) {
            return source;
        } else {
            return "";
        }
    }
}
