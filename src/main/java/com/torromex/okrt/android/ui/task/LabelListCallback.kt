/*
 * Copies the chosen labels into the activity's own labelList, then refreshes the adapter.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.LabelListModel

internal class LabelListCallback(val activity: AddTaskActivity, val position: Int) : (MutableList<LabelListModel>) -> Unit {
    override fun invoke(it: MutableList<LabelListModel>) {
        activity.labelList.clear()
        activity.labelList.addAll(it)

        // The field now shares the activity's list object, so later changes to labelList also
        // appear in this field.
        activity.fieldList[position].labelList = activity.labelList
        activity.fieldAdapter.setList(activity.fieldList)
    }

}
