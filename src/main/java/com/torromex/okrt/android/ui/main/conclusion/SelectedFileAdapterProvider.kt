package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.ui.adapter.SelectedFileAdapter

/**
 * 评论文件适配器
 */
private val selectedFileAdapterProvider: () -> SelectedFileAdapter = {
    SelectedFileAdapter()
}
