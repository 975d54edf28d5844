/*
 * Writes a picked time into the field at position, or clears it, and then refreshes the adapter.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.util.DateTimeUtils

internal class DateFieldCallback(val activity: AddTaskActivity, val position: Int) : (Long?) -> Unit {
    override fun invoke(it: Long?) {
        // A null time clears the value rather than being passed to conversion2Min.
        if (it == null) {
            activity.fieldList[position].contentValue = null
        } else {
            activity.fieldList[position].contentValue = DateTimeUtils.conversion2Min(it)
        }
        activity.fieldAdapter.setList(activity.fieldList)
    }
}
