/*
 * Holds one resource record of a project, with its file details and the user who created it.
 */
package com.torromex.okrt.android.pojo

/**
 * createUser has no default, so every instance must be given a CreateUser; projectId, picture,
 * url, fileType and fileSize default to null, not to empty strings.
 */
data class ProjectResourcesModel(
        var id: String? = "",
        var name: String? = "",
        var createDate: String? = "",
        var createUserid: String? = "",
        var projectId:String?=null,
        var picture:String?=null,
        var url:String?=null,
        var fileType:String?=null,
        var fileSize:String?=null,
        var createUser: CreateUser
)
