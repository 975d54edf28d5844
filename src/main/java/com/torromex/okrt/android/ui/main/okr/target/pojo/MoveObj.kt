package com.torromex.okrt.android.ui.main.okr.target.pojo

/**
 * 移动目标到xx 参数
 */
data class MoveObj(
    var id: String? = null,//目标id
    var cycleInfoId: String? = null
)
