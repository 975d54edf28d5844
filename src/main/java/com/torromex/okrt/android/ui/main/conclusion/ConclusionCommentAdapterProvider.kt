package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.ui.adapter.ConclusionCommentAdapter

/**
 * 评论列表适配器
 */
private val conclusionCommentAdapterProvider: () -> ConclusionCommentAdapter = {
    ConclusionCommentAdapter()
}
