/*
 * Stores edited text as the content value of the field at the given position and refreshes the
 * field adapter with the full list.
 */
package com.torromex.okrt.android.ui.task

internal class ContentTextCallback(
        private val dialog: CreateQuicklyTaskDialog, private val position: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        dialog.fieldList[position].contentValue = it.toString()
        dialog.fieldAdapter.setList(dialog.fieldList)
    }
}
