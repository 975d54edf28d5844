package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.ui.adapter.TaskFieldAdapter

/**
 * Each invoke builds a new adapter instead of sharing one instance.
 */
internal object TaskFieldAdapterFactory : () -> TaskFieldAdapter {
    override fun invoke(): TaskFieldAdapter = TaskFieldAdapter()
}
