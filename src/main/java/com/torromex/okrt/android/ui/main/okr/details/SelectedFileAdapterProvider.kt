/*
 * Creates a new SelectedFileAdapter on every call rather than reusing one.
 */
package com.torromex.okrt.android.ui.main.okr.details

import com.torromex.okrt.android.ui.adapter.SelectedFileAdapter

internal object SelectedFileAdapterProvider : () -> SelectedFileAdapter {
    override fun invoke() = SelectedFileAdapter()
}
