/*
 * Collaborator record; every field is a nullable String defaulting to empty, so no-argument
 * construction works.
 */
package com.torromex.okrt.android.pojo

data class CollaboratorModel (
    var id: String? = "",
    var userid: String? = "",
    var name: String? = "",
    var avatar: String? = "",
    var taskId: String? = "",
    var jobTitle: String? = "",
    var departId: String? = ""
)
