/*
 * Span object for an OKR point. It renders its text over a solid background color and serializes
 * to an okrt$1 tag that Member can parse back.
 */
package com.torromex.okrt.android.util.method

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import com.iyao.eastat.span.DataBindingSpan
import com.iyao.eastat.span.DirtySpan

data class OkrPoint(
    var text: String? = "",//显示
    var color: String? = "#FF9900"
) : DataBindingSpan, DirtySpan, DefineSpanInterface {

    val bgInfo = "[okrt\$1||%1\$s|%2\$s\$okrt]"

    override fun getSpannedName(): Spannable {
        val spannableString = SpannableString(text.toString())
        spannableString.setSpan(
            BackgroundColorSpan(Color.parseColor(color)), 0, spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Dirty when the span is attached, since getSpanStart and getSpanEnd return -1 otherwise, and
     * the text it covers no longer equals text.
     */
    override fun isDirty(text: Spannable): Boolean {
        val start = text.getSpanStart(this)
        val end = text.getSpanEnd(this)
        return (start >= 0
            && end >= 0
            && text.subSequence(start, end).toString() != this.text.toString())
    }

    /**
     * For text Goal and the default color, the result is "[okrt$1||Goal|#FF9900$okrt]". toString
     * returns the same string.
     */
    override fun toDefineSpanString(): String {
        return String.format(bgInfo, text, color)
    }

    override fun toString(): String {
        return String.format(bgInfo, text, color)
    }

    fun deleteSpanString(): String? {
        return text
    }
}
