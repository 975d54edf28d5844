/*
 * Validates text typed into a number field. Empty text with required 0 gives a toast, and text
 * that TextUtil.isNumber rejects gives another. Only accepted text is stored in contentValue,
 * shown through the adapter and sent to taskVM.
 */
package com.torromex.okrt.android.ui.task

import android.text.TextUtils
import com.torromex.okrt.android.pojo.FieldValueDtoModel
import com.torromex.okrt.android.pojo.UpdateFieldValueModel
import com.torromex.okrt.android.util.TextUtil

internal class NumberHandler(
    private val details: ActivityChildTaskDetails,
    private val position: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        val cfModel = details.fieldList[position]
        if (cfModel.required == 0 && TextUtils.isEmpty(text)) {
            details.showToast("此项是必填项，请输入数字")
        } else {
            // Empty text still reaches this check when required is not 0, so whether it is saved
            // depends on TextUtil.isNumber.
            if (TextUtil.isNumber(text)) {
                cfModel.contentValue = text
                details.fieldAdapter.setList(details.fieldList)
                details.taskVM.updateFieldValue(
                    UpdateFieldValueModel().apply {
                        id = details.taskId
                        fieldValueDto = FieldValueDtoModel(
                            cfModel.id,
                            cfModel.contentValue,
                            cfModel.fieldType,
                            cfModel.fieldAttribute
                        )
                    }
                )
            } else {
                details.showToast("请输入纯数字")
            }
        }
    }
}
