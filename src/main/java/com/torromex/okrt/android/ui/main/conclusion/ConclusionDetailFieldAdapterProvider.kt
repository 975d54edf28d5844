package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.ui.adapter.ConclusionDetailFieldAdapter

/**
 * 内容字段适配器
 */
private val conclusionDetailFieldAdapterProvider: () -> ConclusionDetailFieldAdapter = {
    ConclusionDetailFieldAdapter()
}
