/*
 * Named, typed group holding a mutable LabelListModel list, empty by default.
 */
package com.torromex.okrt.android.pojo

data class LabelDictionaryListModel(var name: String? = "", var type: Int? = 0, var labelList: MutableList<LabelListModel>? = mutableListOf())
