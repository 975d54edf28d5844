package com.torromex.okrt.android.ui.main.okr.body

/**
 * 回复 KR 历史进度
 */
data class SendHisMsgPojo(
    var comment: String? = "",
    var keyId: String? = ""
)
