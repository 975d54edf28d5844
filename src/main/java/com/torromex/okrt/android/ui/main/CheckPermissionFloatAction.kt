/*
 * A shared no-argument action; invoking it runs an empty body.
 */
package com.torromex.okrt.android.ui.main

object CheckPermissionFloatAction : () -> Unit {
    override fun invoke() = invokeBody()

    private fun invokeBody() {}
}
