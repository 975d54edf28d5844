/*
 * Copies typed text into the content value of the field at the given position, then resubmits the
 * field list to its adapter.
 */
package com.torromex.okrt.android.ui.task

internal class FieldTextCallback(
        private val dialog: CreateQuicklyTaskDialog, private val position: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        dialog.fieldList[position].contentValue = it
        dialog.fieldAdapter.setList(dialog.fieldList)
    }
}
