/*
 * Rebuilds a span object from a serialized tag by its prefix: okrt$0 gives a User, okrt$1 gives an
 * OkrPoint and bgcl$0 gives a UserReplace. The parsed object is kept in user, and both interface
 * methods delegate through it.
 */
package com.torromex.okrt.android.util.method

import android.text.Spannable
import com.iyao.eastat.span.DataBindingSpan

/**
 * 抽象User/OkrPoint的对象
 */
data class Member(
    var spanContent: String? = ""
) : DefineSpanInterface, DataBindingSpan {

    /**
     * Set only in init, when a prefix matches. For null or unmatched content it stays unset, and
     * any later access throws UninitializedPropertyAccessException.
     */
    lateinit var user: DefineSpanInterface

    init {
        // Example: "[okrt$0|42|Ann|#0077FF$okrt]" gives id 42, color #0077FF and name Ann. The
        // name is cut out with replace rather than split, so a name that contains | stays whole.
        if (spanContent?.startsWith("[okrt\$0") == true) {
            val spans =
                spanContent!!.replace("[okrt\$0|", "").replace("\$okrt]", "").split("|")
            val saveUser = User()
            saveUser.id = spans[0]
            saveUser.color = spans[spans.size - 1]
            saveUser.name = spanContent!!.replace("[okrt\$0|" + saveUser.id + "|", "")
                .replace("|" + saveUser.color + "\$okrt]", "")
            user = saveUser
        } else if (spanContent?.startsWith("[okrt\$1") == true) {
            val spanInfo = spanContent!!.replace("[okrt\$1||", "").replace("\$okrt]", "")
            val spans = spanInfo.split("|")
            val okrPoint = OkrPoint()
            okrPoint.color = spans[spans.size - 1]
            // For "[okrt$1||Goal|#FF9900$okrt]", spanInfo is "Goal|#FF9900", so color is #FF9900
            // and text is Goal.
            okrPoint.text = spanInfo.substringBeforeLast("|" + okrPoint.color)
            user = okrPoint
        } else if (spanContent?.startsWith("[bgcl\$0") == true) {
            val spans =
                spanContent!!.replace("[bgcl\$0|", "").replace("\$bgcl]", "").split("|")
            val saveUser = UserReplace()
            saveUser.id = spans[0]
            saveUser.color = spans[spans.size - 1]
            saveUser.name = spanContent!!.replace("[bgcl\$0|" + saveUser.id + "|", "")
                .replace("|" + saveUser.color + "\$bgcl]", "")
            user = saveUser
        }
    }

    override fun toDefineSpanString(): String {
        return user.toDefineSpanString()
    }

    override fun getSpannedName(): Spannable {
        return Weibo.newSpannable(user)
    }
}
