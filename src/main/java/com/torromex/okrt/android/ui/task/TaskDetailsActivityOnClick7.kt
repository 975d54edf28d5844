package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.EmployeeItem
import com.google.gson.Gson
import kotlin.jvm.internal.Lambda

internal class TaskDetailsActivityOnClick7(private val activity: TaskDetailsActivity) : Lambda<Unit>(1),
    (List<EmployeeItem>) -> Unit {
    override fun invoke(it: List<EmployeeItem>) {
        with(activity) {
            // An empty executor list is refused only when its dictionary entry has required equal
            // to 0.
            if (it.isEmpty() && taskFieldDictionary?.fieldDictionaryList?.firstOrNull { it.fieldType == "executor" }?.required == 0 &&
                it.isEmpty()
            ) {
                showToast("任务负责人不可清空")
            } else {
                // An empty list goes on as null rather than as JSON.
                showPrincipal(if (it.isEmpty()) null else Gson().toJson(it))
            }
        }
    }
}
