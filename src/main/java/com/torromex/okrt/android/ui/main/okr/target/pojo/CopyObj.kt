package com.torromex.okrt.android.ui.main.okr.target.pojo

/**
 * 复制目标到xx 参数
 */
data class CopyObj(
    var id: String? = null,  //目标id
    var cycleInfoId: String? = null,
    var containTask: Int? = 0  //1为复制子目标也 0为否
)
