/*
 * Fills one sharer row: the avatar and name from item.user, a creator label, a crown, two optional
 * statistic lines and four task-count lines. Each text line is an HTML string of font spans passed
 * through Html.fromHtml, so the label and the number can take different colors. The optional lines
 * are shown only when their value passes a check and are hidden otherwise. Both branches set
 * visibility, which matters because rows are recycled. The four task lines are always visible.
 */
package com.torromex.okrt.android.ui.main.okr.adapter

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.OkrSharerModel
import com.torromex.okrt.android.util.extension.load

class OkrSharerAdapter : BaseQuickAdapter<OkrSharerModel, BaseViewHolder>(R.layout.adapter_sharer) {

    override fun convert(holder: BaseViewHolder, item: OkrSharerModel) {
        val ivHead = holder.getView<ImageFilterView>(R.id.okr_sharer_head)
        val tvName  =  holder.getView<TextView>(R.id.tv_sharer_name)
        val tvCreator  =  holder.getView<TextView>(R.id.tv_sharer_creator)
        val tvKr  =  holder.getView<TextView>(R.id.tv_sharer_kr)
        val tvTarget  =  holder.getView<TextView>(R.id.tv_sharer_target)
        val tvPending  =  holder.getView<TextView>(R.id.tv_sharer_pending)
        val tvProgress  =  holder.getView<TextView>(R.id.tv_sharer_progress)
        val tvFinish  =  holder.getView<TextView>(R.id.tv_sharer_finish)
        val tvOverdue  =  holder.getView<TextView>(R.id.tv_sharer_overdue)
        val ivCrown  =  holder.getView<ImageView>(R.id.iv_sharer_crown)

        ivHead.load(item.user?.avatar)
        tvName.text = item.user?.name
        // The creator label appears only when userType equals 0; any other value hides it.
        tvCreator.visibility =  if (item.userType ==0){
            View.VISIBLE
        }else View.GONE
        // The crown appears only when king equals 1.
        ivCrown.visibility = if (item.king ==1){
            View.VISIBLE
        }else View.GONE
        // Shown only for a non-null, non-zero count; a count of 3 is rendered as the label, then
        // 3, then the suffix, each in its own color span.
        if (item.keyProgressCount !=null&&item.keyProgressCount != 0){
            tvKr.text = Html.fromHtml("<font color=\"#fa0a3bd\">更新KR进度总次数</font>"+
                    "<font color=\"#f9c85d\">"+item.keyProgressCount+"</font>"+"<font color=\"#fa0a3bd\">次</font>")
            tvKr.visibility = View.VISIBLE
        }else{
            tvKr.visibility = View.GONE
        }
        // Shown only for a strictly positive value, so 0 or a negative value hides the line. The
        // !! is reached only after the null check.
        if (item.objProgressRete != null && item.objProgressRete!! >0){
            tvTarget.text = Html.fromHtml("<font color=\"#fa0a3bd\">推动目标进度提升</font>"+
                    "<font color=\"#f9c85d\">"+item.objProgressRete+"</font>"+"<font color=\"#fa0a3bd\">%</font>")
            tvTarget.visibility = View.VISIBLE
        }else{
            tvTarget.visibility = View.GONE
        }

        // These four lines have no visibility check, so they stay visible for every item.
        tvPending.text = Html.fromHtml("<font color=\"#fa0a3bd\">待处理任务：</font>"
                +"<font color=\"#007AFF\">"+item.task?.taskPendingCount+"</font>")

        tvProgress.text = Html.fromHtml("<font color=\"#fa0a3bd\">进行中任务：</font>"
                +"<font color=\"#007AFF\">"+item.task?.taskConductCount+"</font>")
        tvFinish.text = Html.fromHtml("<font color=\"#fa0a3bd\">完成任务：</font>"
                +"<font color=\"#007AFF\">"+item.task?.taskFinishCount+"</font>")

        tvOverdue.text = Html.fromHtml("<font color=\"#fa0a3bd\">逾期未完成任务：</font>"
                +"<font color=\"#007AFF\">"+item.task?.taskProgressCount+"</font>")
    }

}
