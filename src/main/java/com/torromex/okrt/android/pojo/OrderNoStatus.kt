package com.torromex.okrt.android.pojo

//检查订单状态
data class OrderNoStatus(
    var courseId: Int? = 0,
    var sourceType: Int? = 0,
    var userId: String? = "",
    var orderNo: String? = "",
    var status: Int? = 0
)
