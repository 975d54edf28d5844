package com.torromex.okrt.android.pojo

/**
 * 对齐父类
 */

data class FatherAlignedModel(
    var chargeUser: ChargeUser? = null,
    var alignedNum: Int? = 0,
    var type: String? = "O"
)
