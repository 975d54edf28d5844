/*
 * Holds one role record as nullable vars with no defaults, so construction needs all eleven
 * arguments.
 */
package com.torromex.okrt.android.pojo

data class RoleInfo(
    var id: String?,
    var key: String?,
    var value: String?,
    var parentId: String?,
    var type: Int?,
    var level: Int?,
    var orderNum: Int?,
    var isCustom: Int?,
    var isDel: Int?,
    var remark: String?,
    var check:Boolean?
)
