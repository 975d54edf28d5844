/*
 * Applies loaded description text to the dialog. It stores the text, renders it as HTML in a
 * disabled view, and shows or hides that view and sets its label according to whether the text is
 * empty.
 */
package com.torromex.okrt.android.ui.task

import android.text.TextUtils
import com.torromex.okrt.android.databinding.DialogCreateQuicklyTaskBinding
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.visible

internal class InformationLoadedCallback(
        private val dialog: CreateQuicklyTaskDialog,
        private val binding: DialogCreateQuicklyTaskBinding
) : (String) -> Unit {
    override fun invoke(it: String) {
        dialog.information = it
        binding.tvContent.setHtml(it)
        // Disabled, so the rendered content does not take input.
        binding.tvContent.isEnabled = false
        // Empty or null text blanks the label and hides the content view; any other text sets the
        // fixed label below and shows the view.
        if (TextUtils.isEmpty(it)) {
            binding.tvFieldValue.text = ""
            binding.tvContent.gone()
        } else {
            binding.tvFieldValue.text = "修改"
            binding.tvContent.visible()
        }
        dialog.fieldAdapter.setList(dialog.fieldList)
    }
}
