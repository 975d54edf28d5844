/*
 * Binds each KR row to an editable score field and reports a weighted total of all rows after
 * every edit. onCreateViewBinding builds one field per created view and attaches a watcher that
 * writes the typed text into whatever item is stored in the field's tag. convert sets that tag
 * before setting the text, so each edit lands in the item currently bound to the row. The total is
 * computed only while onEditTextChanged is set.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.databinding.PerformanceIndexKrScoreRecycleItemBinding
import com.torromex.okrt.android.pojo.PerformanceProcessScoreUserInfoExtendDto
import com.torromex.okrt.android.util.ScoreInputFilter
import com.torromex.okrt.android.util.StringUtils

class PerformanceIndexKrScoreBinder constructor(val scoreWay: Int?,
                                                val startScoreRange: Double,
                                                val endScoreRange: Double
) : QuickViewBindingItemBinder<PerformanceProcessScoreUserInfoExtendDto, PerformanceIndexKrScoreRecycleItemBinding>() {
    /**
     * Receives the weighted total as a string after each edit; while null, edits still update the
     * item's score but no total is computed.
     */
    var onEditTextChanged: ((score: String) -> Unit)? = null

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PerformanceIndexKrScoreRecycleItemBinding {
        val binding = PerformanceIndexKrScoreRecycleItemBinding.inflate(layoutInflater, parent, false)
        // With scoreWay 1 the field gets no filter and is disabled in convert; any other value,
        // including null, caps input with ScoreInputFilter(endScoreRange).
        if (scoreWay == null || scoreWay != 1) {
            binding.etKrScore.filters = arrayOf(ScoreInputFilter(endScoreRange))
        }
        binding.etKrScore.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Also runs when convert calls setText, so binding a row re-sends the total.
            override fun afterTextChanged(s: Editable?) {
                (binding.etKrScore.tag as? PerformanceProcessScoreUserInfoExtendDto)?.score =
                    s.toString()
                onEditTextChanged?.let {
                    // Weighted total of all KR scores (weight is a percentage)
                    val score = adapter.data.sumOf { item ->
                        (item as PerformanceProcessScoreUserInfoExtendDto).let { dto ->
                            (dto.score?.toDoubleOrNull()
                                ?: 0.0) * ((dto.weight ?: 0) * 0.01)
                        }
                    }
                    // Falls back to "0" when omitZero returns null.
                    it(StringUtils.omitZero(score.toString())?:"0")
                }
            }
        })
        return binding
    }

    override fun convert(
        holder: BinderVBHolder<PerformanceIndexKrScoreRecycleItemBinding>,
        data: PerformanceProcessScoreUserInfoExtendDto
    ) {
        val viewBinding = holder.viewBinding
        // The number follows the row's adapter position plus one, so position 0 shows KR1.
        viewBinding.tvKrName.text = "KR${holder.bindingAdapterPosition+1}"
        viewBinding.tvKrWeight.text = "(权重${StringUtils.omitZero((data.weight ?: 0).toString())}%)"
        // Links the reused EditText to the item now bound before its text is set, so
        // afterTextChanged writes the score into this item.
        viewBinding.etKrScore.tag = data
        viewBinding.etKrScore.setText(StringUtils.omitZero(data.score))
        viewBinding.etKrScore.isEnabled = scoreWay == null || scoreWay != 1
    }
}
