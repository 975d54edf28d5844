/*
 * Saves the given text both as the activity's information and as the content value of the field at
 * position, then refreshes the adapter.
 */
package com.torromex.okrt.android.ui.task


internal class InformationCallback(val activity: AddTaskActivity, val position: Int) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.information = it
        activity.fieldList[position].contentValue = it
        activity.fieldAdapter.setList(activity.fieldList)
    }

}
