/*
 * Fills one list row for a judge's score entry: avatar, name, position, a score-method label, the
 * score or grade, a type tag, the comment, and optionally a nested list of KR scores. Each bind
 * reads display settings from the owning adapter's mConfig. Those settings decide which label is
 * shown, whether the score is a number or a grade name, and whether another judge's score and
 * comment are masked. Every branch resets the text, colour or visibility it uses, because row
 * views are recycled.
 */
package com.torromex.okrt.android.ui.performance.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.databinding.LayoutPerformanceIndexAssessmentBinding
import com.torromex.okrt.android.ext.setLevel
import com.torromex.okrt.android.ext.setScore
import com.torromex.okrt.android.pojo.PerformanceProcessScoreUserInfoDto
import com.torromex.okrt.android.pojo.PerformanceProcessScoreUserInfoExtendDto
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible

class PerformanceIndexAssessmentBinder : QuickViewBindingItemBinder<PerformanceProcessScoreUserInfoDto, LayoutPerformanceIndexAssessmentBinding>() {
    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): LayoutPerformanceIndexAssessmentBinding {
        return LayoutPerformanceIndexAssessmentBinding.inflate(layoutInflater, parent, false)
    }
    override fun convert(holder: BinderVBHolder<LayoutPerformanceIndexAssessmentBinding>, data: PerformanceProcessScoreUserInfoDto) {
        // The binder must be registered on a PerformanceIndexAdapter, or this cast throws.
        val mConfig = (adapter as PerformanceIndexAdapter).mConfig
        val viewBinding = holder.viewBinding
        viewBinding.apply {
            ifvHead.load(data.judgesUser?.avatar)
            tvName.text=data.judgesUser?.name
            val name=data.judgesUser?.departNameAndJobTitle
            tvPosition.show(!name.isNullOrEmpty())
            tvPosition.text=name
            // If okrScoreWay is 1 and isOKR() is also true, the okrScoreWay label wins. If neither
            // holds, the view is hidden and its old text is left unchanged.
            tvScoreWay.show( mConfig.dimension?.isOKR() == true || mConfig.dimension?.okrScoreWay==1)
            if (mConfig.dimension?.okrScoreWay==1){
                tvScoreWay.text="\u5bf9KR\u8bc4\u5206\u8ba1\u7b97\u5f97\u51fa"
            }else if (mConfig.dimension?.isOKR()==true){
                tvScoreWay.text="\u5bf9OKR\u6574\u4f53\u6253\u5206"
            }
            tvScore.apply {
                // Status 4 shows a fixed grey label at 14 (the property setter uses sp). Every
                // other status sets 18 sp and a dark colour, which undoes the 14 left by a
                // recycled row.
                if (data.scoreStatus==4){
                    this.visible()
                    this.text="\u5df2\u8df3\u8fc7"
                    this.textSize=14f
                    this.setTextColor(ContextCompat.getColor(context,R.color.color_888693))
                }else{
                    this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    this.setTextColor(ContextCompat.getColor(context, R.color.color_3f425a))
                    // Other judges' scores are hidden unless the config allows showing them
                    val invisible = if (mConfig.showIndexScore) false else data.userType != 0 && data.judgesId != MyApplication.getInstance().userPojo?.userInfo?.id
                    // For example, with showIndexScore false, userType 1, judgesId 7 and a current
                    // user id of 9, the score is masked. With showIndexScore true, the score is
                    // never masked.
                    if (invisible) {
                        this.text="\u4e0d\u53ef\u89c1"
                    } else if (mConfig.gradeDtoType == 0 && data.score.isNullOrEmpty().not()) {
                        setScore(data.score)
                    } else if (mConfig.gradeDtoType == 1 && data.gradeScoreName.isNullOrEmpty().not()) {
                        setLevel(data.gradeScoreName)
                    }else{
                        this.text=""
                    }
                }

            }
            stvTag.apply {
                // Any non-zero userType gets the purple tag, and only 0 gets the blue one.
                if (data.userType !=0){
                    this.text="\u6210\u5458\u8bc4\u5b9a"
                    this.setTextColor(ContextCompat.getColor(context,R.color.color_8e5bf9))
                    this.solid=ContextCompat.getColor(context,R.color.color_f9f7ff)
                }else{
                    this.text="\u5458\u5de5\u81ea\u8bc4"
                    this.setTextColor(ContextCompat.getColor(context,R.color.color_4b73fe))
                    this.solid=ContextCompat.getColor(context,R.color.color_f6f8ff)
                }
            }
            tvComment.apply {
                // The view is made visible first because an earlier bind may have set it to gone.
                this.visible()
                // This uses the same masking rule as the score, but it is driven by
                // showIndexComment instead.
                val invisible = if (mConfig.showIndexComment) false else data.userType !=0 && data.judgesId !=MyApplication.getInstance().userPojo?.userInfo?.id
                if (invisible){
                    this.text="\u8bc4\u8bed\uff1a\u4e0d\u53ef\u89c1"
                }else if (data.comment.isNullOrEmpty().not()){
                    this.text="\u8bc4\u8bed\uff1a"+data.comment
                    // Comments from rows with userType 0 are drawn in bold.
                    if (data.userType !=0){
                        this.typeface=Typeface.DEFAULT
                    }else{
                        this.typeface=Typeface.DEFAULT_BOLD
                    }
                }else{
                    this.gone()
                }
            }
            rvKrScores.show( mConfig.dimension?.okrScoreWay == 1)
            if ( mConfig.dimension?.okrScoreWay == 1) {
                // The nested adapter is created once per row view and reused on later binds.
                // setList then replaces its items with this entry's KR scores.
                if (rvKrScores.adapter == null) {
                    rvKrScores.adapter = BaseBinderAdapter().apply {
                        addItemBinder(
                            PerformanceProcessScoreUserInfoExtendDto::class.java,
                            PerformanceKrScoreBinder()
                        )
                    }
                }
                (rvKrScores.adapter as BaseBinderAdapter).setList(data.performanceProcessScoreUserInfoExtendDtoList)
            }
        }
    }
}
