/*
 * Holds an id, admin flag, avatar and name, all nullable with defaults.
 */
package com.torromex.okrt.android.pojo

data class CreateModelProject(
        var id: String? = "",
        var isAdmin: Int? = 0,
        var avatar: String? = "",
        var name: String? = ""
)
