/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package com.torromex.okrt.android.ui.meeting

object InitdataEmptyCallback : () -> Unit {
    override fun invoke() {
    }

}
