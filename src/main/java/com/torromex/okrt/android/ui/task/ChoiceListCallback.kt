/*
 * Callback that replaces the choice list of the field at a fixed position with the received
 * choices, then resubmits the dialog's whole field list to the field adapter.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.FieldsCustomFieldsChoicesModel

internal class ChoiceListCallback(
        private val dialog: CreateQuicklyTaskDialog, private val position: Int
) : (List<FieldsCustomFieldsChoicesModel>) -> Unit {
    override fun invoke(it: List<FieldsCustomFieldsChoicesModel>) {
        // Clearing before adding keeps repeated calls from piling up old choices.
        dialog.fieldList[position].choiceList.clear()
        dialog.fieldList[position].choiceList.addAll(it)
        dialog.fieldAdapter.setList(dialog.fieldList)
    }
}
