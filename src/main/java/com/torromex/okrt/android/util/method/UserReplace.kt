/*
 * Uses the same tag formats as User, but the displayed name carries one trailing space. That space
 * is part of the span and is included in the dirty check. Member builds this type from bgcl$0
 * tags.
 */
package com.torromex.okrt.android.util.method

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.iyao.eastat.span.DataBindingSpan
import com.iyao.eastat.span.DirtySpan

data class UserReplace(
    var id: String? = "",//id绑定，绑定id, color, type = '0'
    var name: String? = "",//显示
    var color: String? = "#0077FF"
) : DataBindingSpan, DirtySpan, DefineSpanInterface {

    val atInfo = "[okrt\$0|%1\$s|%2\$s|%3\$s\$okrt]"
    val bgColor = "[bgcl\$0|%1\$s|%2\$s|%3\$s\$bgcl]"

    constructor(id: String, name: String) : this(id, name, "#0077FF")

    override fun getSpannedName(): Spannable {
        // The trailing space lies inside the span range, so the blue foreground covers the name
        // plus the space.
        val spannableString = SpannableString(name + " ")
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#0077FF")),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Compares against "$name " so that the added space does not make an untouched span dirty.
     * Deleting only that space does mark it dirty.
     */
    override fun isDirty(text: Spannable): Boolean {
        val start = text.getSpanStart(this)
        val end = text.getSpanEnd(this)
        return (start >= 0
                && end >= 0
                && text.subSequence(start, end).toString() != "$name ")
    }

    /**
     * For id 42 and name Ann, this gives "[bgcl$0|42|Ann|#0077FF$bgcl]", which Member maps back to
     * a UserReplace.
     */
    override fun toDefineSpanString(): String {
        return String.format(bgColor, id, name, "#0077FF")
    }

    override fun toString(): String {
        return String.format(atInfo, id, name, "#0077FF")
    }
}
