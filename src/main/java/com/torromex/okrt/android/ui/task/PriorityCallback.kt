/*
 * Looks up a priority by index, stores it on the activity and on the field at position, then
 * refreshes the adapter.
 */
package com.torromex.okrt.android.ui.task


internal class PriorityCallback(val activity: AddTaskActivity, val position: Int) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // getOrNull gives null for a null list or an index out of range, so index 5 with three
        // entries clears the priority.
        activity.levelPriority = activity.taskFieldDictionary.priorityDictionaryList?.getOrNull(it)
        activity.fieldList[position].priorityModel = activity.levelPriority
        activity.fieldAdapter.setList(activity.fieldList)
    }
}
