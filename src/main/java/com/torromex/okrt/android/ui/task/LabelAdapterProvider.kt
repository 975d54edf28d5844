package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.ui.adapter.LabelAdapter

/**
 * Provides the adapter for task labels.
 */
internal object LabelAdapterProvider : Function0<LabelAdapter> {
    /**
     * Returns a new adapter on every call; nothing is cached.
     */
    override fun invoke(): LabelAdapter = LabelAdapter()
}
