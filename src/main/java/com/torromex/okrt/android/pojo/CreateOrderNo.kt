package com.torromex.okrt.android.pojo

/**
 * 生成课程支付订单
 */
data class CreateOrderNo(
        var courseId: Int? = 0,
        var sourceType: Int? = 0,
        var userId: String? = ""
)
