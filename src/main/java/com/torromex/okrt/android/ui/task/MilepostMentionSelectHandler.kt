package com.torromex.okrt.android.ui.task

import android.text.SpannableStringBuilder
import com.torromex.okrt.android.databinding.ActivityDetailsMilePostBinding
import com.torromex.okrt.android.util.method.User

class MilepostMentionSelectHandler(
    private val activity: MilepostDetailsActivity,
    private val binding: ActivityDetailsMilePostBinding
) : Function1<List<User>, Unit> {
    override fun invoke(data: List<User>) {
        // With deleteAt, the character at inputPosi is removed first. Each user is inserted at
        // inputPosi, last first, so the users keep their order.
        if (activity.deleteAt) {
            binding.rlComment.etComment.setText(binding.rlComment.etComment.text.delete(activity.inputPosi, activity.inputPosi + 1))
        }
        // Insert each selected user as a mention span at the input position
        for (i in data.indices.reversed()) {
            (binding.rlComment.etComment.text as SpannableStringBuilder).insert(activity.inputPosi, activity.methodContext.newSpannable(data[i]))
        }
        binding.rlComment.etComment.requestFocus()
        // The cursor goes to the trimmed length, so trailing whitespace stays after it.
        binding.rlComment.etComment.setSelection(binding.rlComment.etComment.text.trim().length)
    }
}
