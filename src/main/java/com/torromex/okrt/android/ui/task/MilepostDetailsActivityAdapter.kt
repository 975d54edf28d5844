/*
 * Each invocation builds a fresh SelectedFileAdapter, so no instance is shared between calls.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.ui.adapter.SelectedFileAdapter

private object MilepostDetailsActivityAdapter : Function0<SelectedFileAdapter> {
    override fun invoke(): SelectedFileAdapter = SelectedFileAdapter()
}
