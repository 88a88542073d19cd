/*
 * Limits an editable field to non-negative decimal numbers with at most decimalDigits digits after
 * the point and a value no greater than maxValue. Android calls filter for each edit. It returns
 * null to accept the edit, "" to reject it, or a shorter text to accept only part of it.
 */
package com.syrelio.driver.util

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

class PointFilter @JvmOverloads constructor(
    private val decimalDigits: Int = 2,
    private val maxValue: Int = 999999
) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val sourceText = source.toString()
        // An empty source, such as a deletion, is always accepted.
        if ("" == sourceText) return null
        val numberRegex = "^[0-9]+(\\.[0-9]*)?$"
        val numberPattern = Pattern.compile(numberRegex)
        val matcher = numberPattern.matcher(sourceText)
        // A lone "." is let through here even though the pattern does not match it.
        if (!matcher.find() && "." != sourceText) {
            return ""
        }
        val tempText = dest.toString()
        if (TextUtils.isEmpty(tempText) && "." == sourceText) {
            return if (decimalDigits > 0) "0." else ""
        } else if ("0" == tempText && "0" == sourceText) {
            return ""
        } else if (tempText.contains(".") && sourceText.contains(".")) {
            return ""
        } else if ((tempText + sourceText).toDouble() > maxValue) {//大于最大
            return dest.subSequence(dstart, dend)
        }
        // result is what the field would hold after the edit, so the count of decimal digits is
        // checked at the real cursor position.
        val result = StringBuilder(tempText).replace(dstart, dend, sourceText.substring(start, end)).toString()
        val dot = result.indexOf('.')
        if (dot >= 0) {
            // Example with decimalDigits 2: dest "1.23" and a typed "4" give excess = 3 - 2 = 1, so one
            // typed char is cut.
            val excess = result.length - dot - 1 - decimalDigits
            if (excess > 0) {
                return source.subSequence(start, maxOf(start, end - excess))
            }
        }
        return null
    }
}
