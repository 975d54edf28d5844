/*
 * Resolves a picked process name to its id from the dialog's process list and shows the name.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.databinding.DialogCreateQuicklyTaskBinding

/**
 * 选择流程
 */
class ProcessNameSelectedHandler(
    private val dialog: CreateQuicklyTaskDialog,
    private val binding: DialogCreateQuicklyTaskBinding
) : (String) -> Unit {
    override fun invoke(processName: String) {
        // With duplicate names the last match wins; with no match, processId is left unchanged.
        for (mProcessModel in dialog.processList) {
            if (mProcessModel.name == processName) {
                dialog.processId = mProcessModel.id ?:""
            }
        }
        binding.ataProcessName?.text = processName
    }
}
