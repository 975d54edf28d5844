/*
 * Back-save callback whose body is empty, so invoking it does nothing.
 */
package com.torromex.okrt.android.ui.performance.activity

internal object OnBackSaveAction : () -> Unit {
    override fun invoke() {

    }
}
