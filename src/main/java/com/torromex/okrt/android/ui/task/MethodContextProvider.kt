package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.util.method.MethodContext

/**
 * Provides the helper that builds mention spans.
 */
internal object MethodContextProvider : Function0<MethodContext> {
    /**
     * Each call builds a fresh MethodContext; instances are not shared.
     */
    override fun invoke(): MethodContext = MethodContext()
}
