/*
 * Watches typing in the comment box. When the box empties and no files are selected, the send
 * button is hidden. When a single "@" is typed, a mention dialog opens and the activity records
 * where that "@" sits. After every change, the activity's showSend runs.
 */
package com.torromex.okrt.android.ui.task

import android.text.Editable
import android.text.TextWatcher
import com.torromex.okrt.android.databinding.ActivityDetailsTaskBinding
import com.torromex.okrt.android.ui.dialog.TaskAtEmployeeDialog
import com.torromex.okrt.android.util.extension.gone

/**
 * Monitors comment typing so mention pickers and the send button stay in sync.
 */
internal class CommentTextWatcher(
    private val activity: TaskDetailsActivity,
    private val binding: ActivityDetailsTaskBinding
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null || s.isEmpty()) {
            // With attachments selected, the send button stays as it is even though the text is
            // empty.
            if (activity.selectedFiles.isEmpty()) {
                binding.clComment.sendComment?.gone()
            }
            return
        }
        // A count of 1 means one character was inserted at start. For example, typing "@" at index
        // 5 gives start 5. Pasted text that holds an "@" does not open the dialog.
        if (count == 1) {
            if ("@" == s.toString().substring(start, start + 1)) {
                activity.atEmployeeDialog = TaskAtEmployeeDialog.newInstance().apply {
                    this.callback = MentionSelectedCallback(this@CommentTextWatcher.activity, binding)
                    this.show(this@CommentTextWatcher.activity.supportFragmentManager)
                    // inputPosi and deleteAt tell MentionSelectedCallback to delete this "@"
                    // before it inserts mention spans at the same index.
                    this@CommentTextWatcher.activity.inputPosi = start
                    this@CommentTextWatcher.activity.deleteAt = true
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.showSend()
    }
}
