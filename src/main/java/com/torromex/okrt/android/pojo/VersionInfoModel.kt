/*
 * Carries version fields as nullable strings defaulting to empty, except isForce, a nullable Int
 * defaulting to 0.
 */
package com.torromex.okrt.android.pojo

data class VersionInfoModel(
    var id: String? = "",
    var type: String? = "",
    var isForce: Int? = 0,
    var mainPage: String? = "",
    var versionCode: String? = "",
    var content: String? = "",
    var updateUrl: String? = "",
    var downloadUrl: String? = ""
)
