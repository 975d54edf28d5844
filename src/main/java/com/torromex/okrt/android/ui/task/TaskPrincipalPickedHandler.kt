package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.EmployeeItem
import com.google.gson.Gson

internal class TaskPrincipalPickedHandler(private val activity: TaskDetailsActivity) : (List<EmployeeItem>) -> Unit {
    override fun invoke(employees: List<EmployeeItem>) {
        with(activity) {
            // An empty executor list is refused only when its dictionary entry has required equal
            // to 0.
            if (employees.isEmpty() && taskFieldDictionary?.fieldDictionaryList?.firstOrNull { it.fieldType == "executor" }?.required == 0 &&
                employees.isEmpty()
            ) {
                showToast("任务负责人不可清空")
            } else {
                // An empty list goes on as null rather than as JSON.
                showPrincipal(if (employees.isEmpty()) null else Gson().toJson(employees))
            }
        }
    }
}
