/*
 * Factory function returning a new AdapterMore on each invoke call.
 */
package com.torromex.okrt.android.ui.main

object MoreAdapterProvider : () -> AdapterMore {
    override fun invoke(): AdapterMore = AdapterMore()
}
