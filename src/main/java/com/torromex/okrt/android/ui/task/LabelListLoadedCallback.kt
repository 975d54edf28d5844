/*
 * Applies a loaded label list. It replaces the dialog's labels, refreshes the label adapter, and
 * attaches the list to the first field whose type is "tag". It then toggles the label title and
 * hint according to whether any labels exist.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogCreateQuicklyTaskBinding
import com.torromex.okrt.android.pojo.FieldDictionaryListModel
import com.torromex.okrt.android.pojo.LabelListModel
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible

internal class LabelListLoadedCallback(
        private val dialog: CreateQuicklyTaskDialog,
        private val binding: DialogCreateQuicklyTaskBinding
) : (List<LabelListModel>) -> Unit {
    override fun invoke(it: List<LabelListModel>) {
        dialog.labelList.clear()
        dialog.labelList.addAll(it)
        dialog.labelAdapter.setList(dialog.labelList)
        // keep the first "tag" field in sync with the selected labels
        dialog.fieldList.filter { field: FieldDictionaryListModel -> field.fieldType == "tag" }.getOrNull(0)?.labelList = dialog.labelList
        // With labels present the title is hidden and the hint cleared; with none, the title shows
        // and the hint comes from the add_please string.
        if (dialog.labelList.isNotEmpty()) {
            binding.tvLabelTitle.gone()
            binding.tvTempLabel.hint = ""
        } else {
            binding.tvLabelTitle.visible()
            binding.tvTempLabel.hint = dialog.resources.getString(R.string.add_please)
        }
    }
}
