/*
 * Maps a selected priority index to an entry of the dictionary's priority list and stores it on
 * the dialog and on the field at the given position.
 */
package com.torromex.okrt.android.ui.task

internal class PrioritySelectedCallback(
        private val dialog: CreateQuicklyTaskDialog, private val position: Int
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // A missing dictionary or an out-of-range index yields null.
        dialog.levelPriority = dialog.taskFieldDictionary?.priorityDictionaryList?.getOrNull(it)
        dialog.fieldList[position].priorityModel = dialog.levelPriority
        dialog.fieldAdapter.setList(dialog.fieldList)
    }

}
