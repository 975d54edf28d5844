/*
 * Sets a click listener that calls click only when Debouncer.canPerform accepts the view.
 */
package com.torromex.okrt.android.ext

import android.view.View

fun <T : View> T.onClickDebounced(click: (T) -> Unit) {
    setOnClickListener {
        if (Debouncer.canPerform(it)) {
            click(it as T)
        }
    }
}
