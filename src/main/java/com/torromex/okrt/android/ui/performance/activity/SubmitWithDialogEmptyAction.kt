/*
 * Submit-dialog callback with an empty body; invoking it does nothing.
 */
package com.torromex.okrt.android.ui.performance.activity

internal object SubmitWithDialogEmptyAction : () -> Unit {
    override fun invoke() {

    }
}
