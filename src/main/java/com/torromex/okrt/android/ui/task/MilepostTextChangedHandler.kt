package com.torromex.okrt.android.ui.task

import android.text.SpannableStringBuilder
import com.torromex.okrt.android.databinding.ActivityDetailsMilePostBinding
import com.torromex.okrt.android.util.method.User

class MilepostTextChangedHandler(
    private val activity: MilepostDetailsActivity,
    private val binding: ActivityDetailsMilePostBinding
) : Function1<List<User>, Unit> {
    override fun invoke(data: List<User>) {
        // With deleteAt, the one character at inputPosi is dropped first. Every insert lands at
        // inputPosi, so users are inserted last first to keep their order.
        if (activity.deleteAt) {
            binding.rlComment.etComment.setText(binding.rlComment.etComment.text.delete(activity.inputPosi, activity.inputPosi + 1))
        }
        // Insert each selected user as a mention span at the input position
        for (i in data.indices.reversed()) {
            (binding.rlComment.etComment.text as SpannableStringBuilder).insert(activity.inputPosi, activity.methodContext.newSpannable(data[i]))
        }
        binding.rlComment.etComment.requestFocus()
        // The cursor uses the trimmed length, e.g. "ab " puts it at 2.
        binding.rlComment.etComment.setSelection(binding.rlComment.etComment.text.trim().length)
    }
}
