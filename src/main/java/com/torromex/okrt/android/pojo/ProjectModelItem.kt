/*
 * Holds one project entry as it appears in a project list.
 */
package com.torromex.okrt.android.pojo

/**
 * Only id is non-null; it defaults to an empty string.
 */
data class ProjectModelItem(
        var id: String = "",
        var name: String? = "",
        var title:String?="",
        var logo:String?="",
        var colour:String?="",
        var pictures:String?="",
        var orderNum:Int?=0
)
