/*
 * Mutable data holder whose properties all have defaults, so it can be built with no arguments;
 * only name rejects null.
 */
package com.torromex.okrt.android.pojo

data class WorkbenchTabsModel(
    var ccuId: String? = "",
    var name: String = "",
    var identification: String? = "",
    var describe: String? = "",
    var type: String? = "",
    var orderNum: Int? = 0,
    var num: Int? = 0,
    var count: Int? = 0
)
