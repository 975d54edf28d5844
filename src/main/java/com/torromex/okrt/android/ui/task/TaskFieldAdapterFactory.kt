/*
 * Zero-argument function that builds a new TaskFieldAdapter on every call.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.ui.adapter.TaskFieldAdapter

internal object TaskFieldAdapterFactory : Function0<TaskFieldAdapter> {
    override fun invoke(): TaskFieldAdapter {
        return TaskFieldAdapter()
    }
}
