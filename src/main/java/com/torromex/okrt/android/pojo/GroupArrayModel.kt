/*
 * Holds a group's nullable id, name and identification, each defaulting to empty.
 */
package com.torromex.okrt.android.pojo

data class GroupArrayModel(
    var id: String? = "",
    var name: String? = "",
    var identification: String? = "",
)
