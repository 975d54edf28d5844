/*
 * Creates a new DetailCommentAdapter on every call, so no adapter instance is shared.
 */
package com.torromex.okrt.android.ui.main.okr.details

import com.torromex.okrt.android.ui.adapter.DetailCommentAdapter

internal object DetailCommentAdapterProvider : () -> DetailCommentAdapter {
    override fun invoke() = DetailCommentAdapter()
}
