/*
 * Mutable user id and name pair; both default to empty strings but also accept null.
 */
package com.torromex.okrt.android.pojo

data class AddCollaboratorDtoModel(
    var userId: String? = "",
    var name: String? = ""
)
