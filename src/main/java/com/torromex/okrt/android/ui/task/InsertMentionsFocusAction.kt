package com.torromex.okrt.android.ui.task

import android.text.SpannableStringBuilder
import com.torromex.okrt.android.databinding.ActivityChildDetailsTaskBinding
import com.torromex.okrt.android.util.method.User

/**
 * ActivityChildTaskDetails.initRefreshAndEdit — insert mention user callback.
 */
internal class InsertMentionsFocusAction(
    private val activity: ActivityChildTaskDetails,
    private val binding: ActivityChildDetailsTaskBinding,
) : (List<User>) -> Unit {
    override fun invoke(it: List<User>) {
        // With deleteAt set, a single character at inputPosi is dropped before inserting, leaving
        // the mentions where it stood.
        if (activity.deleteAt) binding.clComment.etComment.setText(
            binding.clComment.etComment.text.delete(
                activity.inputPosi,
                activity.inputPosi + 1
            )
        )
        if (it.isNotEmpty()) {
            // All spans are inserted at one fixed offset, so the list is walked backwards: users
            // [A, B] appear as "AB".
            for (i in it.indices.reversed()) {
                (binding.clComment.etComment.text as SpannableStringBuilder).insert(
                    activity.inputPosi,
                    activity.methodContext.newSpannable(it[i])
                )
            }
        }
        binding.clComment.etComment?.requestFocus()
        // The selection uses the trimmed length; any trailing whitespace therefore sits after the
        // cursor.
        binding.clComment.etComment?.setSelection(
            binding.clComment.etComment.text.trim().length
        )
    }
}
