package com.torromex.okrt.android.util

import android.text.InputFilter
import android.text.Spanned

class ScoreInputFilter(var max: Double) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        try {
            // A leading "." becomes "0.".
            if (dest.length == 0 && source == ".") {
                return "0."
            } else {
                // The candidate is the text that results from replacing dest[dstart, dend) with
                // source[start, end).
                val value = "" + dest.subSequence(0, dstart) + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
                val num = dest.toString().split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // With two decimals already present, input within the last two characters is
                // rejected. Example: "9.50", dstart 3 or 4 → rejected.
                if (num.size > 1 && num[1].length == 2) {
                    if (dest.length - dstart < 3) {
                        return ""
                    }
                }
                // Empty text counts as 0.0; other unparseable text is rejected. null keeps the
                // input and "" drops it.
                if ((if (value.isEmpty()) 0.0 else value.toDoubleOrNull() ?: Double.NaN) <= max) {
                    return null
                }
            }
        } catch (_: NumberFormatException) {

        }

        return ""
    }
}
