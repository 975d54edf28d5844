/*
 * Builds a new MethodContext each time it is invoked and holds no state itself.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.util.method.MethodContext

/**
 * ActivityChildTaskDetails methodContext lazy initialization factory.
 */
internal object MethodContextFactory : () -> MethodContext {
    override fun invoke(): MethodContext = MethodContext()
}
