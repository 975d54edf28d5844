/*
 * Writes a picked date into the field at the given position as a string from
 * DateTimeUtils.conversion2Min, then refreshes the adapter.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.util.DateTimeUtils

internal class DateSelectedCallback(
        private val dialog: CreateQuicklyTaskDialog, private val position: Int
) : (Long?) -> Unit {
    override fun invoke(it: Long?) {
        // A null pick clears the value, so no earlier date stays in the field.
        if (it == null) {
            dialog.fieldList[position].contentValue = null
        } else {
            dialog.fieldList[position].contentValue = DateTimeUtils.conversion2Min(it)
        }
        dialog.fieldAdapter.setList(dialog.fieldList)
    }
}
