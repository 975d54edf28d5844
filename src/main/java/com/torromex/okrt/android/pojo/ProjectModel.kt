/*
 * Holds one project's details as mutable, nullable properties, each with a default.
 */
package com.torromex.okrt.android.pojo

/**
 * Because every property has a default, ProjectModel() can be built with no arguments; the numeric
 * fields start at 0.
 */
data class ProjectModel(
        var id: String? = "",
        var name: String? = "",
        var title: String? = "",
        var content: String? = "",
        var logo: String? = "",
        var colour: String? = "",
        var createUserid: String? = "",
        var isShare: Int? = 0,
        var defaultView: Int? = 0,
        var status: Int? = 0
)
