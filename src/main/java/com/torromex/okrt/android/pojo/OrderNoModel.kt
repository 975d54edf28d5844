package com.torromex.okrt.android.pojo

//生成订单号传参
data class OrderNoModel(
    var courseId: Int? = 0,
    var sourceType: Int? = 0,
    var userId: String? = "",
    var orderNo: String? = ""
)
