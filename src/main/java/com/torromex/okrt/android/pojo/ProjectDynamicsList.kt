package com.torromex.okrt.android.pojo

/**
 * 项目动态 List 实体
 */
data class ProjectDynamicsList constructor(
    var rows: MutableList<ProjectDynamics>? = arrayListOf<ProjectDynamics>(),
    var total: String? = ""
)
