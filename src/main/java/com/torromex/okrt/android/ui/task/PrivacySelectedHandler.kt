/*
 * Maps a picked privacy option to the dialog's isOpen flag and label text.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.databinding.DialogCreateQuicklyTaskBinding

class PrivacySelectedHandler(
    private val dialog: CreateQuicklyTaskDialog,
    private val binding: DialogCreateQuicklyTaskBinding
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Position 0 means public; every other position, not just 1, is treated as private.
        if (position == 0) {
            dialog.isOpen = true
            binding.ataPrivateName.text = "公开"
        } else {
            dialog.isOpen = false
            binding.ataPrivateName.text = "隐私"
        }
    }
}
