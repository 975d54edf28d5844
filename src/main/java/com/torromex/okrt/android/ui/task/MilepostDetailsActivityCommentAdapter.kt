/*
 * Each invocation returns a new MilepostCommentAdapter; nothing is cached, so callers never share
 * one.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.ui.task.adapter.MilepostCommentAdapter

private object MilepostDetailsActivityCommentAdapter : Function0<MilepostCommentAdapter> {
    override fun invoke(): MilepostCommentAdapter = MilepostCommentAdapter()
}
