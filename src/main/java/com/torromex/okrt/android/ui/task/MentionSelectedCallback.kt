package com.torromex.okrt.android.ui.task

import android.text.SpannableStringBuilder
import com.torromex.okrt.android.databinding.ActivityDetailsTaskBinding
import com.torromex.okrt.android.util.method.User

/**
 * Inserts every selected user mention into the composer text.
 */
internal class MentionSelectedCallback(
    private val activity: TaskDetailsActivity,
    private val binding: ActivityDetailsTaskBinding
) : Function1<List<User>, Unit> {

override fun invoke(it: List<User>) {
        // Removes the typed "@" at inputPosi so the mention spans take its place.
        if (activity.deleteAt) {
            binding.clComment.etComment.setText(
                binding.clComment.etComment.text.delete(activity.inputPosi, activity.inputPosi + 1))
        }
        if (it.isNotEmpty()) {
            // Every span goes in at the same index, so the list is walked backwards to keep its order.
            for (i in it.indices.reversed()) {
                (binding.clComment.etComment.text as SpannableStringBuilder).insert(activity.inputPosi,
                    activity.methodContext.newSpannable(it[i]))
            }
        }
        binding.clComment.etComment.requestFocus()
        binding.clComment.etComment.setSelection(binding.clComment.etComment.text.trim().length)
    }
}
