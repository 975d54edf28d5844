/*
 * Groups employees under one initial letter; the list defaults to empty.
 */
package com.torromex.okrt.android.pojo

data class EmployeeListItem(
    var grapheme: String? = "",//首字母
    var userInfos: List<EmployeeItem>? = arrayListOf()//首字母包含人员
)
