/*
 * Returns a new MethodContext on every call, without caching any instance.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.util.method.MethodContext

private object MilepostDetailsActivityMethodContext : Function0<MethodContext> {
    override fun invoke(): MethodContext = MethodContext()
}
