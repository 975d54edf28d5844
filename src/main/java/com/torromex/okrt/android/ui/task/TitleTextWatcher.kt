/*
 * Watches the task title input. Each finished edit is mirrored into ataTaskTitle, and on every
 * change the create icon switches between two drawables depending on whether the text is empty.
 * The before-change hook does nothing.
 */
package com.torromex.okrt.android.ui.task

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.DialogCreateQuicklyTaskBinding

class TitleTextWatcher internal constructor(
        private val binding: DialogCreateQuicklyTaskBinding,
        private val dialog: CreateQuicklyTaskDialog
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Copies the full edited text into the other title view after every change.
        binding.ataTaskTitle.setText(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null or empty text picks the send_comment_cannt drawable; any other text picks
        // send_comment.
        if (s == null || s.isEmpty()) {
            binding.ivCreate.setImageDrawable(ContextCompat.getDrawable(dialog.requireContext(), R.drawable.send_comment_cannt))
        } else {
            binding.ivCreate.setImageDrawable(ContextCompat.getDrawable(dialog.requireContext(), R.drawable.send_comment))
        }
    }

}
