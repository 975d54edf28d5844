/*
 * Span object for a mentioned user. It shows name in a fixed blue foreground and serializes to two
 * tag forms, and Member can parse both back. It implements DirtySpan, which is the type that
 * WeChat's DirtySpanWatcher predicate selects.
 */
package com.torromex.okrt.android.util.method

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.iyao.eastat.span.DataBindingSpan
import com.iyao.eastat.span.DirtySpan

data class User(
    var id: String? = "",//id绑定，绑定id, color, type = '0'
    var name: String? = "",//显示
    var color: String? = "#0077FF"
) : DataBindingSpan, DirtySpan, DefineSpanInterface {

    val atInfo = "[okrt\$0|%1\$s|%2\$s|%3\$s\$okrt]"
    val bgColor = "[bgcl\$0|%1\$s|%2\$s|%3\$s\$bgcl]"

    constructor(id: String, name: String) : this(id, name, "#0077FF")

    override fun getSpannedName(): Spannable {
        val spannableString = SpannableString(name.toString())
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#0077FF")),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Dirty when the span is attached and the text it covers differs from name. A null name is
     * compared as the string "null".
     */
    override fun isDirty(text: Spannable): Boolean {
        val start = text.getSpanStart(this)
        val end = text.getSpanEnd(this)
        return (start >= 0
            && end >= 0
            && text.subSequence(start, end).toString() != name.toString())
    }

    /**
     * Writes the bgcl$0 form, which Member turns into a UserReplace. The third field is filled
     * with #0077FF whatever color holds.
     */
    override fun toDefineSpanString(): String {
        return String.format(bgColor, id, name, "#0077FF")
    }

    /**
     * Writes the okrt$0 form, for example "[okrt$0|42|Ann|#0077FF$okrt]", which Member turns back
     * into a User.
     */
    override fun toString(): String {
        return String.format(atInfo, id, name, "#0077FF")
    }
}
