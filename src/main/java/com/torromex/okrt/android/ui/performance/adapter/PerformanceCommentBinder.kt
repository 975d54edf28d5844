/*
 * Binds one reviewer's score record as a comment row. It shows the reviewer's avatar, name and
 * department. The shared Config flags decide whether the score and the comment may appear at all.
 * userType decides the tag's label and colours and the comment's weight: 0 gets one style, and
 * every other value gets the other.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.databinding.PerformanceCommentRecyclerItemBinding
import com.torromex.okrt.android.pojo.PerformanceProcessScoreUserInfoDto
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews
import com.torromex.okrt.android.util.StringUtils
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show

class PerformanceCommentBinder(private val config: PerformanceIndexViews.Config) :
    QuickViewBindingItemBinder<PerformanceProcessScoreUserInfoDto, PerformanceCommentRecyclerItemBinding>() {
    override fun convert(
        holder: BinderVBHolder<PerformanceCommentRecyclerItemBinding>,
        data: PerformanceProcessScoreUserInfoDto
    ) {
        val viewBinding = holder.viewBinding
        viewBinding.ifvHead.load(data.judgesUser?.avatar)
        viewBinding.tvName.text = data.judgesUser?.name
        viewBinding.tvPosition.text = data.judgesUser?.departName
        // The score shows only when the flag is on and a score exists. When the flag is on but the
        // score is empty, the span below is still built into the hidden view.
        viewBinding.tvScore.show(config.showIndexScore && !data.score.isNullOrEmpty())
        if (config.showIndexScore) {
            // SpanUtils appends the score and then the unit suffix. create() writes the combined
            // text into tvScore.
            val sampleTextSpan=SpanUtils.with(viewBinding.tvScore)
            sampleTextSpan.append("${StringUtils.omitZero(data.score)}")
            sampleTextSpan.append("分")
                .setFontSize(12,true)
                .create()
        }
        viewBinding.stvTag.run {
            // Only userType 0 gets the blue first label. Any other value falls into the purple
            // second label.
            when (data.userType) {
                0 -> {
                    text="员工自评"
                    setTextColor(ContextCompat.getColor(context,R.color.color_4b73fe))
                    setSolid(ContextCompat.getColor(context,R.color.color_f6f8ff))
                }
                else -> {
                    text="成员评定"
                    setTextColor(ContextCompat.getColor(context,R.color.color_8e5bf9))
                    setSolid(ContextCompat.getColor(context,R.color.color_f9f7ff))
                }
            }
        }
        // When the flag is off, the comment is hidden here and not touched again. When it is on,
        // visibility is set again inside the block, with the same result.
        viewBinding.tvComment.show(config.showIndexComment && !data.comment.isNullOrEmpty())
        if(config.showIndexComment){
            viewBinding.tvComment.run {
                show(!data.comment.isNullOrEmpty())
                if(!data.comment.isNullOrEmpty()){
                    text=data.comment
                    // Comments from userType 0 are drawn bold, and all others in the default
                    // weight.
                    typeface = when (data.userType) {
                        0 -> Typeface.DEFAULT_BOLD
                        else -> Typeface.DEFAULT
                    }
                }
            }
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PerformanceCommentRecyclerItemBinding {
        val binding = PerformanceCommentRecyclerItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return binding
    }
}
