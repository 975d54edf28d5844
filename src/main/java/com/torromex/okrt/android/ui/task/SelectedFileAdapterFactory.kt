/*
 * Supplies a new SelectedFileAdapter each time it is invoked as a no-argument function.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.ui.adapter.SelectedFileAdapter

internal object SelectedFileAdapterFactory : () -> SelectedFileAdapter {
    override fun invoke(): SelectedFileAdapter = SelectedFileAdapter()
}
