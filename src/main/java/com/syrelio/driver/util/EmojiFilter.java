/*
 * Input filter that drops a typed insertion when it is exactly one code point from a fixed emoji
 * set. A static block fills the set once per class load from single code points and inclusive
 * ranges, each stored as the String form of that code point. filter then looks up the whole
 * inserted string in the set.
 */
package com.syrelio.driver.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.HashSet;
import java.util.Set;

/**
 * @describe EmojiFilter
 */

public class EmojiFilter implements InputFilter {

    private static Set<Scope> scopes = new HashSet<>();
    /**
     * Shared by every instance; it is filled once in the static block and only read after that.
     */
    private static Set<String> emojiSet = new HashSet<>();

    static {
        // Emoticons
        addCodePointRange(emojiSet, 0x1F600, 0x1F64F);
        // Supplemental symbols and pictographs
        addCodePointRange(emojiSet, 0x1F910, 0x1F95F);
        addCodePointRange(emojiSet, 0x1F590, 0x1F595);
        // Dingbats
        addCodePointRange(emojiSet, 0x2702, 0x27B0);
        // Transport and map symbols
        addCodePointRange(emojiSet, 0x1F680, 0x1F6C0);
        // Enclosed characters
        addCodePoint(emojiSet, 0x24C2);
        addCodePointRange(emojiSet, 0x1F170, 0x1F251);
        // Overlaps the transport range above, and 0x1F30D below is also added by two ranges; the
        // set keeps one copy of each.
        addCodePointRange(emojiSet, 0x1F681, 0x1F6C5);
        // other additional symbols
        addCodePointRange(emojiSet, 0x1F30D, 0x1F567);
        addCodePoint(emojiSet, 0x1F004);
        addCodePoint(emojiSet, 0x1F0CF);
        addCodePointRange(emojiSet, 0x1F300, 0x1F30D);
        addCodePointRange(emojiSet, 0x1F5FB, 0x1F5FF);
        addCodePoint(emojiSet, 0xA9);
        addCodePoint(emojiSet, 0xAE);
        addCodePoint(emojiSet, 0x23);
        // Generic punctuation
        addCodePoint(emojiSet, 0x203C);
        addCodePoint(emojiSet, 0x2049);
        addCodePoint(emojiSet, 0x20E3);
        // Various technical symbols
        addCodePoint(emojiSet, 0x2122);
        addCodePoint(emojiSet, 0x2139);
        addCodePointRange(emojiSet, 0x2194, 0x2199);
        addCodePointRange(emojiSet, 0x21A9, 0x21AA);
        addCodePointRange(emojiSet, 0x231A, 0x231B);
        addCodePointRange(emojiSet, 0x23E9, 0x23EC);
        addCodePoint(emojiSet, 0x23F0);
        addCodePoint(emojiSet, 0x23F3);
        // geometry
        addCodePointRange(emojiSet, 0x25AA, 0x25AB);
        addCodePointRange(emojiSet, 0x25FB, 0x25FE);
        // Miscellaneous symbols
        addCodePointRange(emojiSet, 0x2600, 0x26FE);
        addCodePointRange(emojiSet, 0x2934, 0x2935);
        addCodePointRange(emojiSet, 0x2B05, 0x2B07);
        addCodePointRange(emojiSet, 0x2B1B, 0x2B1C);
        addCodePoint(emojiSet, 0x2B50);
        addCodePoint(emojiSet, 0x2B55);
        addCodePoint(emojiSet, 0x3030);
        addCodePoint(emojiSet, 0x303D);
        // Chinese symbols
        addCodePoint(emojiSet, 0x3297);
        addCodePoint(emojiSet, 0x3299);
    }

    private static void addCodePoint(Set<String> vector, int codePoint) {
        if (vector == null)
            return;
        // A code point above 0xFFFF becomes a two-char surrogate pair, so the key matches how such
        // a character appears in a CharSequence.
        emojiSet.add(new String(new int[]{codePoint}, 0, 1));
    }

    private static void addCodePointRange(Set<String> vector, int codePoint1, int codePoint2) {
        if (vector == null)
            return;
        // A reversed range adds nothing rather than throwing.
        if (codePoint1 > codePoint2)
            return;

        for (int i = codePoint1; i <= codePoint2; i++) {
            emojiSet.add(new String(new int[]{i}, 0, 1));
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole source is compared and start and end are ignored. A single emoji typed alone
        // becomes empty text. Text that mixes an emoji with other characters, or an emoji built
        // from several code points, does not match and passes through.
        if (emojiSet.contains(source.toString())) {//判断是否是有emoji表情
            return "";
        }
        // Returning source accepts the insertion unchanged.
        return source;
    }

    private class Scope {
        int start;
        int end;

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Scope) {
                Scope scope = (Scope) obj;
                if (scope.start == this.start && scope.end == this.end) {
                    return true;
                }
            }
            return super.equals(obj);
        }
    }
}
