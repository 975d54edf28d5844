package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.FieldValueDtoModel
import com.torromex.okrt.android.pojo.UpdateFieldValueModel
import com.google.gson.Gson

/**
 * position indexes activity.fieldList and is looked up when the selection arrives.
 */
internal class FileListCallback(
    private val activity: TaskDetailsActivity,
    private val position: Int
) : (List<AnnexInfoModel>) -> Unit {
    override fun invoke(selectList: List<AnnexInfoModel>) {
        val cfModel = activity.fieldList[position]
        // A selection equal to the current list skips both the local update and the server call.
        if (selectList != cfModel.fileList) {
            // Contents are replaced in place, so the field model keeps its own list object.
            cfModel.fileList.clear()
            cfModel.fileList.addAll(selectList)
            activity.fieldAdapter.setList(activity.fieldList)
            // The selected files are stored as a JSON string in the field value
            activity.taskVM.updateFieldValue(
                UpdateFieldValueModel().apply {
                    id = activity.taskId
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
