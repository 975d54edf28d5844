package com.torromex.okrt.android.util

import android.text.InputFilter
import android.text.Spanned

/**
 * 限制小数位数的输入过滤：decimal 为 0 时不能输入小数点，否则小数点后最多 decimal 位
 */
class NumberDecimalFilter(private val decimal: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        val dot = result.indexOf('.')
        if (dot < 0) return null
        if (decimal <= 0) return ""
        // 只允许一个小数点，且小数位不超过 decimal
        if (result.indexOf('.', dot + 1) >= 0) return ""
        if (result.length - dot - 1 > decimal) return ""
        return null
    }
}
