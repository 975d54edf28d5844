/*
 * Pairs a shortcut entry with its position; the entry may be null.
 */
package com.torromex.okrt.android.pojo

data class TaskShortcutSaveModel(
    //快捷选项
    var position : Int, //位置
    var model : ShortcutListModel ?= null //快捷选项数据

)
