/*
 * Binds NeedSubmitModel rows showing a template's icon and name, its submission period, a delay
 * tag, the submitter count and a button whose label follows commitState. Taps on tv_submit_go
 * reach BaseQuickAdapter's child-click listener.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.NeedSubmitModel
import com.torromex.okrt.android.util.extension.load

class NeedSubmitAdapter : BaseQuickAdapter<NeedSubmitModel, BaseViewHolder>
(R.layout.adapter_need_submit) {

    init {
        addChildClickViewIds(R.id.tv_submit_go)
    }

    override fun convert(holder: BaseViewHolder, item: NeedSubmitModel) {
        val head_image = holder.getView<ImageFilterView>(R.id.head_img)
        val type = holder.getView<TextView>(R.id.tv_submit_type)
        val time = holder.getView<TextView>(R.id.tv_submit_time)
        val statue = holder.getView<TextView>(R.id.tv_submit_statue)
        val num = holder.getView<TextView>(R.id.tv_submit_num)
        val go = holder.getView<TextView>(R.id.tv_submit_go)
        head_image.load(item.templateIcon)
        type.text = item.templateName
        // Reads as "提交时段:A B-C D" from the start prefix and suffix, then the end prefix and
        // suffix. A null part would print as "null".
        time.text = "提交时段:"+item.startTimePrefix+" "+item.startTimeSuffix+"-"+item.endTimePrefix+" "+item.endTimeSuffix
        if (item.isDelay == 1) {
            statue.visibility = View.VISIBLE
        }else{
            statue.visibility = View.GONE
        }
        // Parenthesised so the two counts add before concatenation: 3 punctual plus 2 delayed
        // gives "提交人数:5人", not "32".
        num.text = "提交人数:"+(item.punctualityCommitNum+item.delayCommitNum)+"人"
        // commitState 0 shows the go-submit label, and any other value shows submitted.
        go.text = if (item.commitState==0) "去提交" else "已提交"
    }
}
