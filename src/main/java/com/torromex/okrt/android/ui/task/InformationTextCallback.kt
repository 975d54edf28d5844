/*
 * Stores edited description text both on the dialog and as the content value of the field at the
 * given position, then refreshes the adapter.
 */
package com.torromex.okrt.android.ui.task

internal class InformationTextCallback(
        private val dialog: CreateQuicklyTaskDialog, private val position: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        dialog.information = it
        dialog.fieldList[position].contentValue = it
        dialog.fieldAdapter.setList(dialog.fieldList)
    }

}
