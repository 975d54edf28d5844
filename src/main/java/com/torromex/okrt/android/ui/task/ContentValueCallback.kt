/*
 * Stores the given text as the content value of the field at position, then passes the full field
 * list back to the adapter.
 */
package com.torromex.okrt.android.ui.task


internal class ContentValueCallback(val activity: AddTaskActivity, val position: Int) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.fieldList[position].contentValue = it
        activity.fieldAdapter.setList(activity.fieldList)
    }

}
