/*
 * Binds each key result to a details_kr_item row. A row shows its index, a numeric progress
 * display or a done/not-done check, visibility icons, weight, task count and the title formatted
 * against alignedList. It can also underline the title when it matches a suggestion rule and show
 * a score. convert reads alignedList, showSuggest and showScore on every bind, so callers set them
 * before the rows are bound or rebound. Clicks on the ids registered in init reach the base
 * adapter's child-click listener rather than the item click listener.
 */
package com.torromex.okrt.android.ui.main.okr.details.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.OkrSuggestRegistUtil
import com.torromex.okrt.android.view.CircleProgressView
import com.torromex.okrt.android.view.IdentityImageView

class OKRDetailsKRAdapter : BaseQuickAdapter<KeyresultsPojo, BaseViewHolder>(R.layout.details_kr_item) {

    /**
     * Targets passed to AtTextTransUtils.matcher when each title is rendered; rows show a new list
     * only after they are rebound.
     */
    var alignedList = mutableListOf<TargetPojo>()
    /**
     * Only when true is the title's underline flag recomputed; when false the paint flags are not
     * touched at all.
     */
    var showSuggest = false
    var showScore = false

    init {
        // These views report taps through the child-click listener, so the progress, value,
        // weight, task, score and title views can each be handled separately.
        addChildClickViewIds(R.id.details_tv_pk1, R.id.details_check_pk1, R.id.iv_automation_progress, R.id.details_kr_content, R.id.progress_bar, R.id.details_tv_pk2, R.id.details_tv_pk3, R.id.details_tv_pk4)
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: KeyresultsPojo) {
        val details_kr_index: TextView = holder.getView(R.id.details_kr_index)
        val krPrivate: ImageView = holder.getView(R.id.kr_details_private)
        val details_kr_content: TextView = holder.getView(R.id.details_kr_content)
        val iv_kr_bg: ImageView = holder.getView(R.id.iv_kr_bg)
        val details_check_pk1: TextView = holder.getView(R.id.details_check_pk1)
        val details_tv_pk1: TextView = holder.getView(R.id.details_tv_pk1)
        val iv_automation_progress: IdentityImageView = holder.getView(R.id.iv_automation_progress)
        val progress_bar: CircleProgressView = holder.getView(R.id.progress_bar)
        val details_tv_pk2: TextView = holder.getView(R.id.details_tv_pk2)
        val details_tv_pk3: TextView = holder.getView(R.id.details_tv_pk3)
        val details_tv_pk4: TextView = holder.getView(R.id.details_tv_pk4)
        // getItemPosition looks the item up in the data list, so the first item reads "KR1".
        details_kr_index.text = "KR${getItemPosition(item) + 1}"
        if (item.quantificationType==0){//有计算KR
            details_tv_pk1?.visibility= View.VISIBLE
            details_check_pk1.visibility = View.GONE
            details_tv_pk1?.text = "${item.quantificationActualValue}${item.quantificationUnit}"
            // automationState 0 draws progress computed from the KR's own values; any other value
            // shows progressRete on the identity image ring with an icon in its centre.
            if (item.automationState == 0) {
                details_tv_pk1?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                progress_bar?.visibility= View.VISIBLE
                iv_automation_progress?.visibility= View.GONE
                // Progress is the share of the start-to-end range already covered, for example
                // start 10, end 30 and actual 20 give (20-10)*100/(30-10) = 50.
                progress_bar?.setProgress((item.quantificationActualValue.minus(item.quantificationStart)).times(100).div(item.quantificationEnd.minus(item.quantificationStart)))
            } else {
                iv_automation_progress?.visibility= View.VISIBLE
                iv_automation_progress.setIsprogress(true)
                iv_automation_progress.setBorderColor(R.color.color_333296fa)
                iv_automation_progress.setProgressColor(R.color.color_007AFF)
                // progressRete is scaled by 3.6, so 50 becomes 180.0 and 100 becomes 360.0.
                iv_automation_progress?.setProgress((item.progressRete * 1.0 * 3.6).toFloat())
                Glide
                    .with(context)
                    .load(R.drawable.icon_intelligent_progress)
                    .into(iv_automation_progress.bigCircleImageView)
                progress_bar?.visibility= View.GONE
            }
        }else{//无计算KR
            details_tv_pk1?.visibility= View.GONE
            progress_bar?.visibility= View.GONE
            iv_automation_progress?.visibility= View.GONE
            details_check_pk1.visibility = View.VISIBLE
            // Status 0 shows the not-done text and icon; any other status shows the done text and
            // icon.
            if (item.quantificationStatus == 0) {
                details_check_pk1.text = "未完成"
                details_check_pk1.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context!!, R.drawable.icon_no_check), null, null, null)
            } else{
                details_check_pk1.text = "已完成"
                details_check_pk1.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context!!, R.drawable.icon_done), null, null, null)
            }
        }

        // Only a value of exactly 1 shows the background image.
        if (item.isVisible == 1) {
            iv_kr_bg.visibility = View.VISIBLE
        } else {
            iv_kr_bg.visibility = View.GONE
        }
        val anyRuleType = item.objectivesPower?.lookRulesType
        // Rule type 0 hides the private icon with INVISIBLE, so it keeps its space in the layout;
        // null or any other rule type shows it.
        if(anyRuleType!=null && anyRuleType == 0){
            krPrivate.visibility = View.INVISIBLE
        } else {
            krPrivate.visibility = View.VISIBLE
        }
        // toInt drops any fraction, so a weight of 33.9 shows as "33 %".
        details_tv_pk2?.text = "${item.weight.toInt()} %"
        details_tv_pk3?.text = item.taskCount.toString()
        details_kr_content?.text = AtTextTransUtils.matcher(item.title, alignedList)
        if (showSuggest) {
            val ruleIds = ArrayList<String>()
            // Collects the writeRuleId of every ignored rule; a null entry in the list throws at
            // model!!.
            if(item.ignoreObjectivesRuleMatchDtoList?.isNotEmpty()==true) for (model in item.ignoreObjectivesRuleMatchDtoList!!) ruleIds.add(model!!.writeRuleId)
            // Matching runs on the title text as already transformed by matcher, with the ignored
            // rule ids passed in; "-1" means no rule matched.
            val ruleId = OkrSuggestRegistUtil.matchKr(details_kr_content?.text.toString(),ruleIds)
            // The underline bit is set with or when a rule matches and cleared with and of its
            // inverse otherwise, leaving the other paint flags unchanged.
            if(ruleId != "-1") details_kr_content.paintFlags = details_kr_content.paintFlags or Paint.UNDERLINE_TEXT_FLAG else details_kr_content.paintFlags = details_kr_content.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
        if (showScore) {
            details_tv_pk4.visibility = View.VISIBLE
            // A null score shows a not-scored placeholder instead of a number.
            if (item.score == null)
                details_tv_pk4?.text = "未评分"
            else
                details_tv_pk4?.text = item.score.toString()
        } else {
            details_tv_pk4.visibility = View.GONE
        }
    }
}
