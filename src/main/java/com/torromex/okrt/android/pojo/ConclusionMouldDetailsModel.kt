/*
 * Mutable data holder with an id, a name and two nullable lists that start as empty ArrayLists.
 */
package com.torromex.okrt.android.pojo

data class ConclusionMouldDetailsModel(
    var id: String = "",
    var name: String = "",
    var customFieldsInfoArray: MutableList<CustomFieldsInfoArray>? = ArrayList(),
    var submitUserArray: MutableList<CreateUser>? = ArrayList()
)
