/*
 * Turns a picked time into the field's content with DateTimeUtils.conversion2Min, then resubmits
 * the page's field list to its adapter.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.util.DateTimeUtils

internal class DateSelected(
    private val page: ActivityAddChildTaskPage,
    private val position: Int,
) : (Long?) -> Unit {
    override fun invoke(long: Long?) {
        val f = page.fieldList[position]
        // A null time clears the field value
        if (long != null) f.contentValue = DateTimeUtils.conversion2Min(long) else f.contentValue =
            null
        // Resubmitted whether the value was set or cleared.
        page.fieldAdapter.setList(page.fieldList)
    }
}
