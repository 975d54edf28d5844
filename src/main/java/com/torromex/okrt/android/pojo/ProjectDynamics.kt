package com.torromex.okrt.android.pojo

/**
 * 项目动态数据
 */
data class ProjectDynamics constructor(
    var type: Int? = 0,
    var comment: String? = "",
    var createDate: String? = "",
    var name: String? = "",
    var userDto: User?
)
