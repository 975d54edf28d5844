/*
 * Sets the dialog's priority from the picked list position and shows its value in tvTempPriority.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.databinding.DialogCreateQuicklyTaskBinding

/**
 * 等级优先级
 */
class PrioritySelectedHandler(
    private val dialog: CreateQuicklyTaskDialog,
    private val binding: DialogCreateQuicklyTaskBinding
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // An out-of-range position or a missing dictionary yields null, which clears both the
        // priority and the label.
        dialog.levelPriority = dialog.taskFieldDictionary?.priorityDictionaryList?.getOrNull(position)
        binding.tvTempPriority.text = dialog.levelPriority?.value
        dialog.fieldAdapter.setList(dialog.fieldList)
    }

}
