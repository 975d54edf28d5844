/*
 * Ties a project, by id and optional object, to a milepost list that starts empty, never null.
 */
package com.torromex.okrt.android.pojo

data class WbProjectMilePostModel (
        var id: String? = "",
        var projectId: String? = "",
        var project: ProjectModel? = null,
        var projectMilepostList: MutableList<MilepostListModel> = mutableListOf()
)
