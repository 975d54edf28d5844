/*
 * Holds a swappable Method and forwards both calls to it. method must be set before use.
 */
package com.torromex.okrt.android.util.method

import android.text.Spannable
import android.widget.EditText
import java.util.Objects

/**
 * Delegates to the currently set [Method].
 */
class MethodContext : Method {
    
    var method: Method? = null

    override fun init(editText: EditText) {
        method?.init(editText)
    }

    /**
     * Throws NullPointerException with the message "method: null" when no method is set.
     */
    override fun newSpannable(defineSpan: DefineSpanInterface): Spannable {
        return Objects.requireNonNull<Spannable>(
            method?.newSpannable(defineSpan),
            "method: null"
        )
    }
}
