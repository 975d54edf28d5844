package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.ui.adapter.ReadStatusMembersAdapter

/**
 * 报告阅读状态列表适配器
 */
private val readStatusMembersAdapterProvider: () -> ReadStatusMembersAdapter = {
    ReadStatusMembersAdapter()
}
