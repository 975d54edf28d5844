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
                // The candidate is checked as if source were appended at the end, whatever dstart
                // is.
                val value = "" + dest + source
                val num = dest.toString().split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // With two decimals already present, input within the last two characters is
                // rejected. Example: "9.50", dstart 3 or 4 → rejected.
                if (num.size > 1 && num[1].length == 2) {
                    if (dest.length - dstart < 3) {
                        return ""
                    }
                }
                // Unparseable text counts as 0.0 and is accepted. null keeps the input and ""
                // drops it.
                if (value.toDoubleOrNull()?:0.0 <= max) {
                    return null
                }
            }
        } catch (_: NumberFormatException) {

        }

        return ""
    }
}
