/*
 * Plain holder for a shortcut group, with nullable fields and an empty mutable groupArray by
 * default.
 */
package com.torromex.okrt.android.pojo

data class ShortcutGroupDictionaryModel(
    var id: String? = "",
    var module: String? = "",
    var identification: String? = "",
    var showType: String? = "",
    var groupArray: MutableList<GroupArrayModel>? = mutableListOf()
)
