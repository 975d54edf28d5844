package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.EmployeeItem
import com.google.gson.Gson
import kotlin.jvm.internal.Lambda

internal class TaskDetailsActivityOnClick8(private val activity: TaskDetailsActivity) : Lambda<Unit>(1),
    (List<EmployeeItem>) -> Unit {
    override fun invoke(it: List<EmployeeItem>) {
        with(activity) {
            // An empty collaborator list is refused only when the involves entry has required 0;
            // otherwise even an empty list is sent, as "[]".
            if (taskFieldDictionary?.fieldDictionaryList?.firstOrNull { it.fieldType == "involves" }?.required == 0 && it.isEmpty()) {
                showToast("请添加任务协作人")
            } else {
                showCharges(Gson().toJson(it))
            }
        }
    }
}
