/*
 * Binds key results on a scoring screen, one row per KeyresultsPojo, with drag support from
 * DraggableModule and six child views reporting taps to the child-click listener. Each row shows
 * its KR number and the title through AtTextTransUtils.matcher. It also shows either a numeric
 * value line with a progress indicator or a done/not-done text, depending on quantificationType,
 * plus the score or a prompt to score. Numeric rows show the automation progress image when
 * automationState is non-zero and the CircleProgressView otherwise, never both.
 */
package com.torromex.okrt.android.ui.main.okr.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.view.CircleProgressView
import com.torromex.okrt.android.view.IdentityImageView

class KrScoreAdapter() : BaseQuickAdapter<KeyresultsPojo, BaseViewHolder>(R.layout.item_kr_score), DraggableModule {
    init {
        addChildClickViewIds(R.id.details_kr_index,R.id.details_kr_content,R.id.textInputLayout,R.id.details_check_pk1,R.id.details_tv_pk1,R.id.kr_score)
    }


    override fun convert(holder: BaseViewHolder, item: KeyresultsPojo) {
        val index=holder.getView<TextView>(R.id.details_kr_index)
        val privateIcon=holder.getView<ImageView>(R.id.kr_details_private)
        val content=holder.getView<TextView>(R.id.details_kr_content)
        val krBg=holder.getView<ImageView>(R.id.iv_kr_bg)
        val checkPk1=holder.getView<TextView>(R.id.details_check_pk1)
        val tvPk1=holder.getView<TextView>(R.id.details_tv_pk1)
        val automationProgress=holder.getView<IdentityImageView>(R.id.iv_automation_progress)
        val progressBar=holder.getView<CircleProgressView>(R.id.progress_bar)
        val krScore=holder.getView<TextView>(R.id.kr_score)
        // Numbering follows the current position, so the first row reads KR1 and moved or removed
        // rows get new numbers when rebound.
        index.text="KR"+(getItemPosition(item)+1)
        if(item.quantificationType==0){
            tvPk1.visibility=View.VISIBLE
            checkPk1.visibility=View.GONE
            // Builds the actual value and unit, then the range. For example, actual 30, unit %,
            // start 0 and end 100 give 30%(0→100%).
            tvPk1.text="${item.quantificationActualValue}${item.quantificationUnit}(${item.quantificationStart}→${item.quantificationEnd}${item.quantificationUnit})"
            if(item.automationState!=0){
                automationProgress.visibility=View.VISIBLE
                automationProgress.setIsprogress(true)
                automationProgress.setBorderColor( R.color.color_333296fa)//底圈颜色
                automationProgress.setProgressColor(R.color.color_007AFF)
                // progressRete is scaled by 3.6, so 50 becomes 180.0 and 100 becomes 360.0.
                automationProgress.setProgress((item.progressRete * 3.6).toFloat())
                Glide.with(context).load(R.drawable.icon_intelligent_progress).into(automationProgress.bigCircleImageView as ImageView)
                progressBar.visibility=View.GONE
            }else{
                tvPk1.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
                progressBar.visibility=View.VISIBLE
                automationProgress.visibility=View.GONE
                // Percent of the way from start to end: start 10, end 60 and actual 35 give
                // 25*100/50 = 50. The formula needs quantificationEnd to differ from
                // quantificationStart.
                progressBar.setProgress(
                    (item.quantificationActualValue-item.quantificationStart)*100/(item.quantificationEnd-item.quantificationStart))
            }
        }else{
            tvPk1.visibility=View.GONE
            progressBar.visibility=View.GONE
            automationProgress.visibility=View.GONE
            checkPk1.visibility=View.VISIBLE
            // Any quantificationStatus other than 0 counts as done.
            if(item.quantificationStatus==0){
                checkPk1.text="未完成"
                checkPk1.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.icon_no_check),null,null,null
                )
            }else{
                checkPk1.text="已完成"
                checkPk1.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.icon_done),null,null,null
                )
            }
        }
        krBg.show(item.isVisible==1)
        // The private icon is hidden only when lookRulesType is exactly 0. A null objectivesPower
        // makes the test false, so the icon shows.
        privateIcon.show(!(item.objectivesPower?.lookRulesType==0))
        // The let block yields Unit, which is non-null, so the run branch executes only when score
        // is null and shows the scoring prompt.
        item.score?.let {
            krScore.text = "${it}分"
        }?:kotlin.run {
            krScore.text = "请打分"
        }
        content.text=AtTextTransUtils.matcher(item.title)


    }
}
