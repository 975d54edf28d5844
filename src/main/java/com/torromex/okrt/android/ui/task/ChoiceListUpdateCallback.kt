/*
 * Replaces the choice list of one field row on the activity with the given choices, then passes
 * the whole field list back to the adapter.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.FieldsCustomFieldsChoicesModel

internal class ChoiceListUpdateCallback(val activity: AddTaskActivity, val position: Int) : (MutableList<FieldsCustomFieldsChoicesModel>) -> Unit {
    override fun invoke(it: MutableList<FieldsCustomFieldsChoicesModel>) {
        // Clearing and refilling keeps the same list object, so an empty input leaves no choices.
        activity.fieldList[position].choiceList.clear()
        activity.fieldList[position].choiceList.addAll(it)
        activity.fieldAdapter.setList(activity.fieldList)
    }

}
