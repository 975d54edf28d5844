/*
 * Replaces the dialog's labels with the selection and hands that same list instance to the field
 * at the given position before refreshing the field adapter.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.LabelListModel

internal class LabelSelectedCallback(
        private val dialog: CreateQuicklyTaskDialog, private val position: Int
) : (List<LabelListModel>) -> Unit {
    override fun invoke(it: List<LabelListModel>) {
        dialog.labelList.clear()
        dialog.labelList.addAll(it)
        dialog.fieldList[position].labelList = dialog.labelList
        dialog.fieldAdapter.setList(dialog.fieldList)
    }
}
