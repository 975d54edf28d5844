/*
 * Receives the picked collaborators and hands them to the activity as JSON, unless the involves
 * field's required flag is 0 and the pick is empty, which shows a toast instead.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.EmployeeItem
import com.google.gson.Gson

internal class TaskCollaboratorsPickedHandler(private val activity: TaskDetailsActivity) : (List<EmployeeItem>) -> Unit {
    override fun invoke(employees: List<EmployeeItem>) {
        with(activity) {
            if (taskFieldDictionary?.fieldDictionaryList?.firstOrNull { it.fieldType == "involves" }?.required == 0 && employees.isEmpty()) {
                showToast("请添加任务协作人")
            } else {
                showCharges(Gson().toJson(employees))
            }
        }
    }
}
