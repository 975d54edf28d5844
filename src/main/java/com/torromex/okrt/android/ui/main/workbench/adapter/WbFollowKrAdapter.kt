/*
 * Binds one draggable key-result row per KeyresultsPojo, with an ordinal label, a progress area,
 * visibility markers, weight, task count and title. Numeric key results (quantificationType 0)
 * show actual, start and end values with either an automation progress ring or a computed circular
 * progress. Other types show a done or not-done check instead. The title is passed through
 * AtTextTransUtils with alignedList, and when showSuggest is on its underline depends on what
 * OkrSuggestRegistUtil.matchKr returns for the rendered text and the item's ignored rule ids. The
 * caller sets showSuggest and alignedList, and both are read on every bind.
 */
package com.torromex.okrt.android.ui.main.workbench.adapter

import android.graphics.Paint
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
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.OkrSuggestRegistUtil
import com.torromex.okrt.android.view.CircleProgressView
import com.torromex.okrt.android.view.IdentityImageView

class WbFollowKrAdapter() : BaseQuickAdapter<KeyresultsPojo, BaseViewHolder>(R.layout.item_wb_follow_kr),
DraggableModule {
    init {
        // Registers these views for the adapter's child-click callbacks; clicks on other views in
        // the row are not reported that way.
        addChildClickViewIds(R.id.details_kr_index,R.id.details_kr_content, R.id.textInputLayout,R.id.details_con_pk1,
        R.id.kr_weight,R.id.kr_task)
    }
    var showSuggest = false
    var alignedList: List<TargetPojo> = ArrayList()
    override fun convert(holder: BaseViewHolder, item: KeyresultsPojo) {
        val krIndex = holder.getView<TextView>(R.id.details_kr_index)
        val iv_kr_private = holder.getView<ImageView>(R.id.kr_details_private)
        val details_kr_content = holder.getView<TextView>(R.id.details_kr_content)
        val iv_kr_bg = holder.getView<ImageView>(R.id.iv_kr_bg)
        val check_pk1 = holder.getView<TextView>(R.id.details_check_pk1)
        val tv_pk1 = holder.getView<TextView>(R.id.details_tv_pk1)
        val iv_automation_progress = holder.getView<IdentityImageView>(R.id.iv_automation_progress)
        //进度条
        val progressBar = holder.getView<CircleProgressView>(R.id.progress_bar)
        val kr_weight = holder.getView<TextView>(R.id.kr_weight)
        val kr_task = holder.getView<TextView>(R.id.kr_task)
        // The ordinal comes from the item's position in the current data, so the first row reads
        // KR1.
        krIndex.text = "KR${getItemPosition(item) + 1}"
        if (item.quantificationType == 0) {
            tv_pk1.visibility = View.VISIBLE
            check_pk1.visibility = View.GONE
            // For example, actual 30, unit %, start 0 and end 100 give 30%(0→100%).
            tv_pk1.text =
                "${item.quantificationActualValue}${item.quantificationUnit}(${item.quantificationStart}→${item.quantificationEnd}${item.quantificationUnit})"
            if (item.automationState != 0) {
                iv_automation_progress.visibility = View.VISIBLE
                iv_automation_progress.setIsprogress(true)
                iv_automation_progress.setBorderColor(R.color.color_333296fa)
                iv_automation_progress.setProgressColor(R.color.color_007AFF)
                // Scales progressRete by 3.6, so 50 becomes 180.
                iv_automation_progress.setProgress((item.progressRete * 3.6).toFloat())
                Glide.with(context).load(R.drawable.icon_intelligent_progress)
                    .into(iv_automation_progress.bigCircleImageView)
                progressBar.visibility = View.GONE
            } else {
                // The value text's compound drawables are cleared only in this branch.
                tv_pk1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                progressBar.visibility = View.VISIBLE
                iv_automation_progress.visibility = View.GONE
                //设置进度
                progressBar.setProgress(
                    ((item.quantificationActualValue - item.quantificationStart) * 100) / (item.quantificationEnd - item.quantificationStart)
                )
            }
        } else {
            tv_pk1.visibility = View.GONE
            progressBar.visibility = View.GONE
            iv_automation_progress.visibility = View.GONE
            check_pk1.visibility = View.VISIBLE
            if (item.quantificationStatus == 0) {
                check_pk1.text = "未完成"
                check_pk1.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.icon_no_check),
                    null,
                    null,
                    null
                );
            } else {
                check_pk1.text = "已完成"
                check_pk1.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.icon_done),
                    null,
                    null,
                    null
                );
            }
        }
        if (item.isVisible == 1) {
            iv_kr_bg.visibility = View.VISIBLE
        } else {
            iv_kr_bg.visibility = View.GONE
        }
        // A null objectivesPower does not equal 0, so the private icon is then shown; INVISIBLE
        // keeps its space in the layout.
        if (item.objectivesPower ?.lookRulesType == 0){
            iv_kr_private.visibility = View.INVISIBLE
        }else{
            iv_kr_private.visibility = View.VISIBLE
        }
        // toInt truncates, so a weight of 33.7 shows as 33 %.
        kr_weight.text = "${item.weight.toInt()} %"

        kr_task.text = item.taskCount.toString()
        details_kr_content.text = AtTextTransUtils.matcher(item.title, alignedList)
        //判断是否标记下划线
        if (showSuggest){
            val suggestList = mutableListOf<String>()
            // Collects the ids of the rules the item ignores, which are passed to matchKr along
            // with the rendered title text.
            item.ignoreObjectivesRuleMatchDtoList ?. forEach { it ->
                suggestList.add(it.writeRuleId)
            }

           val code =  OkrSuggestRegistUtil.matchKr(details_kr_content.text.toString(),suggestList)
            // A return of "-1" clears only the underline bit; any other code sets it, and the
            // other paint flags are kept either way.
            if (code != "-1"){
                details_kr_content.paintFlags = details_kr_content.paintFlags or Paint.UNDERLINE_TEXT_FLAG //下划线
            }else{
                details_kr_content.paintFlags = details_kr_content.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
        }
    }
}
