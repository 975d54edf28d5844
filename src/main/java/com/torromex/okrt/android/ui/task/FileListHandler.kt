/*
 * Applies a new file selection to one custom field. When the selection differs from the field's
 * files, it replaces them and refreshes the adapter. It then sends the selection to taskVM as
 * JSON, tagged "file" rather than with the field's own attribute.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.FieldValueDtoModel
import com.torromex.okrt.android.pojo.UpdateFieldValueModel
import com.google.gson.Gson

internal class FileListHandler(
    private val details: ActivityChildTaskDetails,
    private val position: Int
) : (List<AnnexInfoModel>) -> Unit {
    override fun invoke(selectList: List<AnnexInfoModel>) {
        val cfModel = details.fieldList[position]
        // This is structural list equality, so an unchanged selection, including the field's own
        // list passed back, skips the clear below.
        if (selectList != cfModel.fileList) {
            cfModel.fileList.clear()
            cfModel.fileList.addAll(selectList)
            details.fieldAdapter.setList(details.fieldList)
            // The selected files are stored as a JSON string in the field value
            details.taskVM.updateFieldValue(
                UpdateFieldValueModel().apply {
                    id = details.taskId
                    fieldValueDto = FieldValueDtoModel(
                        cfModel.id,
                        Gson().toJson(selectList),
                        cfModel.fieldType,
                        "file"
                    )
                }
            )
        }
    }
}
