/*
 * Callback that runs the wrapped request function each time it is invoked.
 */
package com.torromex.okrt.android.ui.performance.activity

internal class SubmitWithDialogRequestAction(private val request: () -> Unit) : () -> Unit {

    override fun invoke() {
        request()
    }

}
