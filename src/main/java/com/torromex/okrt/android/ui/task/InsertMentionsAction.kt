package com.torromex.okrt.android.ui.task

import android.text.SpannableStringBuilder
import com.torromex.okrt.android.databinding.ActivityChildDetailsTaskBinding
import com.torromex.okrt.android.util.method.User

/**
 * ActivityChildTaskDetails.initRefreshAndEdit — insert mention user callback.
 */
internal class InsertMentionsAction(
    private val activity: ActivityChildTaskDetails,
    private val binding: ActivityChildDetailsTaskBinding,
) : (List<User>) -> Unit {
    override fun invoke(it: List<User>) {
        // When deleteAt is set, the one character at inputPosi is removed first, so the mentions
        // take its place.
        if (activity.deleteAt) binding.clComment.etComment.setText(
            binding.clComment.etComment.text.delete(
                activity.inputPosi, activity.inputPosi + 1
            )
        )
        if (it.isNotEmpty()) {
            // Every span goes in at the same inputPosi, so the list is walked backwards: users
            // [A, B] read as "AB".
            for (i in it.indices.reversed()) {
                (binding.clComment.etComment.text as SpannableStringBuilder).insert(
                    activity.inputPosi,
                    activity.methodContext.newSpannable(it[i])
                )
            }
        }
        binding.clComment.etComment.requestFocus()
        // The cursor is placed at the length of the trimmed text, so trailing whitespace stays
        // after it.
        binding.clComment.etComment.setSelection(binding.clComment.etComment.text.trim().length)
    }
}
