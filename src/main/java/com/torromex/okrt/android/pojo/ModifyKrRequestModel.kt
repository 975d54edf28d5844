/*
 * Holds the fields for a KR update request, each defaulting to an empty string; only id is
 * non-nullable.
 */
package com.torromex.okrt.android.pojo

data class ModifyKrRequestModel(
    // 更新KR请求参数
    var keyId: String? = "",
    var objId: String? = "",
    var id: String = "",
    var keyTitle: String? = "",
    var cycleId: String? = "",
    var projectId: String? = "",
    var type: String? = "",
    var projectName: String? = "",
)
