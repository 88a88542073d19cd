package com.syrelio.driver.util

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

class PointFilter @JvmOverloads constructor(
    private val decimalDigits: Int = 2,
    private val maxValue: Int = 999999
) : InputFilter {

    /**
     * Returning null keeps the typed text as is, "" drops it, and any other value replaces it.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val sourceText = source.toString()
        if ("" == sourceText) return null
        val p = "^[0-9]"
        val p2 = Pattern.compile(p)
        val p3 = p2.matcher(sourceText)
        if (!p3.find() && !"." .equals(source)) {
            return null
        }
        val tempText = dest.toString()
        val ss = tempText.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (TextUtils.isEmpty(tempText) && ".".equals(source)) {
            // A "." typed into an empty field becomes "0." when decimals are allowed.
            return if (decimalDigits > 0) "0." else ""
        } else if ("0".equals(tempText) && "0".equals(source)) {
            return ""
        } else if (tempText.contains(".") && ".".equals(source)) {
            return ""
        } else if ((tempText + source.toString()).toDouble() > maxValue) {//大于最大
            return dest.subSequence(dstart, dend)
        }
        if (ss.size > 1) {
            // Example with decimalDigits 2: dest "1.23" gives i = 2 + 1 - 2 = 1, so one typed char
            // is cut.
            val i = ss[1].length + 1 - decimalDigits
            if (i > 0) {
                return source.subSequence(start, end - i)
            }
        }
        return null
    }
}
