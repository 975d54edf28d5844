/*
 * Pairs a nullable string id with a nullable integer status, both null by default.
 */
package com.torromex.okrt.android.pojo

data class UpdateProjectStatus(
    var id: String? = null,
    var projectStatus: Int? = null
)
