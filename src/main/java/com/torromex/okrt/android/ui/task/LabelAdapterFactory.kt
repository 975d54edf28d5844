/*
 * Singleton factory that builds a new LabelAdapter on every invocation.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.ui.adapter.LabelAdapter

internal object LabelAdapterFactory : () -> LabelAdapter {
    override fun invoke(): LabelAdapter {
        return LabelAdapter()
    }
}
