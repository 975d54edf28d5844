/*
 * Validates and saves a numeric custom field. Empty input on a mandatory field shows a toast.
 * Input accepted by TextUtil.isNumber is stored in the row and sent through
 * taskVM.updateFieldValue. Anything else shows a different toast.
 */
package com.torromex.okrt.android.ui.task

import android.text.TextUtils
import com.torromex.okrt.android.pojo.FieldValueDtoModel
import com.torromex.okrt.android.pojo.UpdateFieldValueModel
import com.torromex.okrt.android.util.TextUtil

class NumberFieldSaver(
    private val taskDetailsActivity: TaskDetailsActivity,
    private val position: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        // required == 0 marks a mandatory field
        val isRequired = taskDetailsActivity.fieldList[position].required == 0
        // There is no trim here, so a mandatory field given only spaces skips this branch and is
        // judged by TextUtil.isNumber.
        if (isRequired && TextUtils.isEmpty(value)) {
            taskDetailsActivity.showToast("此项是必填项，请输入数字")
        } else if (TextUtil.isNumber(value)) {
            // The value is stored before the DTO is built, so the DTO below reads the new
            // contentValue.
            taskDetailsActivity.fieldList[position].contentValue = value
            taskDetailsActivity.fieldAdapter.setList(taskDetailsActivity.fieldList)
            taskDetailsActivity.taskVM.updateFieldValue(UpdateFieldValueModel().apply {
                this.id = taskDetailsActivity.taskId
                this.fieldValueDto = FieldValueDtoModel(
                    taskDetailsActivity.fieldList[position].id,
                    taskDetailsActivity.fieldList[position].contentValue,
                    taskDetailsActivity.fieldList[position].fieldType,
                    taskDetailsActivity.fieldList[position].fieldAttribute
                )
            })
        } else {
            taskDetailsActivity.showToast("请输入纯数字")
        }
    }
}
