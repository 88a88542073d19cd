package com.syrelio.driver.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.syrelio.driver.R;

/**
 * Drops whitespace from typed or pasted text and tells the user that spaces are not allowed.
 */
public class SpaceFilter implements InputFilter {
    private final Context context;

    public SpaceFilter(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        if (kept == null) {
            return null;
        }
        if (context != null) {
            Toast.makeText(context, R.string.no_space_allowed, Toast.LENGTH_SHORT).show();
        }
        return kept.toString();
    }
}
