/*
 * Function object whose every invocation returns a newly built TaskFieldAdapter.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.ui.adapter.TaskFieldAdapter

object CreateQuicklyTaskDialogFieldAdapterFactory : () -> TaskFieldAdapter {

    override fun invoke(): TaskFieldAdapter {
        return TaskFieldAdapter()
    }

}
