/*
 * Accepts the text as the field's value only when TextUtil.isNumber passes, then refreshes the
 * adapter; otherwise the field stays unchanged and a toast is shown.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.util.TextUtil

internal class NumberFieldCallback(val activity: AddTaskActivity, val position: Int) : (String) -> Unit {
    override fun invoke(it: String) {
        if (TextUtil.isNumber(it)) {
            activity.fieldList[position].contentValue = it
            activity.fieldAdapter.setList(activity.fieldList)
        } else {
            activity.showToast("请输入纯数字")
        }
    }
}
