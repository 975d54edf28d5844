/*
 * Supplies a new TaskCommentAdapter each time it is invoked as a no-argument function.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.ui.adapter.TaskCommentAdapter

internal object TaskCommentAdapterFactory : () -> TaskCommentAdapter {
    override fun invoke(): TaskCommentAdapter = TaskCommentAdapter()
}
