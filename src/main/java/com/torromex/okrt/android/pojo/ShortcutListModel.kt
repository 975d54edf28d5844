/*
 * Plain holder for one shortcut, with isChange defaulting to 0 and an empty conditionArray.
 */
package com.torromex.okrt.android.pojo

data class ShortcutListModel(
    var id: String? = "",
    var module: String? = "",
    var isChange: Int? = 0,
    var identification: String? = "",
    var name: String? = "",
    var conditionArray: MutableList<ConditionArrayModel>? = mutableListOf()
)
