/*
 * One apply entry; all fields default to empty or zero, and only logo is mutable.
 */
package com.torromex.okrt.android.pojo

data class ApplyListBean(
    val approveType:Int? = 0,
    val companyId:String? = "",
    val companyName:String? = "",
    val createDate:String? = "",
    var logo:String? = ""
)
