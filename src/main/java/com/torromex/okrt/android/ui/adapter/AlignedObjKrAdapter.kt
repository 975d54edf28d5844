/*
 * Binds each aligned objective row, with its key results in a nested list, and reports taps back
 * through `onObjSelectedListener`. Every bind builds a new `AlignKrAdapter`, gives it the row's
 * association list, and then gives it the row's key results. The constructor `type` picks one of
 * three layouts. Type 0 shows the owner's head image and hides progress. Type 1 and all other
 * values show progress and a cycle label instead. `cycleId` is read only during `convert`, so
 * changing it affects rows only once they are bound again.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.invisibleOrGone
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.view.CircleProgressView
import com.torromex.okrt.android.view.NestedRecycleview

/**
 * 目标与KR 的适配
 */
class AlignedObjKrAdapter @JvmOverloads constructor(var type: Int = 0) :
    BaseQuickAdapter<TargetPojo, BaseViewHolder>(R.layout.item_aligned_obj_kr) {
    /**
     * Compared with each item's `cycleInfoDto` id, so the cycle label shows only for objectives
     * whose cycle differs from this one; set it before the list is filled or refreshed.
     */
    var cycleId: String = ""

    /**
     * Gets every tap on a row or its key results; while null, those taps do nothing.
     */
    var onObjSelectedListener: OnObjSelectedListener? = null

    override fun convert(holder: BaseViewHolder, item: TargetPojo) {
        val headImg = holder.getView<ImageFilterView>(R.id.ifv_head_img)
        val titleTv = holder.getView<TextView>(R.id.tv_title)
        val bgImg = holder.getView<ImageView>(R.id.iv_bg_obj)
        val circleProgressBar = holder.getView<CircleProgressView>(R.id.progress_bar)
        val progressTv = holder.getView<TextView>(R.id.tv_obj_progress)
        val cancelBtn = holder.getView<TextView>(R.id.tv_cancel_align)
        val cycleTv = holder.getView<TextView>(R.id.tv_cycle_name)
        val krRv = holder.getView<NestedRecycleview>(R.id.rv_kr)
        // A new child adapter is made per bind, so a recycled row never keeps the previous
        // objective's key result list or association data.
        val krAdapter = AlignKrAdapter(type)
        krRv.adapter = krAdapter
        //准备数据
        val requestIds = item.childObjectivesAssociationList
        //kr 列表的显示
        requestIds?.let { krAdapter.alignInfos = it.toMutableList() }

        //头像
        headImg.load(item.chargeUser?.avatar)
        //title
        titleTv.text = AtTextTransUtils.matcher(item.content)
        //是否展示可见性按钮
        bgImg.show(item.isVisible == 1)
        // `type` 0 marks selection by title colour only, type 1 adds a cancel button driven by
        // selection, and every other value drives the cancel button from the cycle check instead.
        when (type) {
            0 -> {
                //是否被选中

                val selectedCount =
                    requestIds?.filter { association -> association.businessId == item.id }?.size ?: 0
                if (selectedCount > 0) titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_1b1b4e))
                else titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_9fa3bf))
                //去掉进度条和百分比
                progressTv.gone()
                circleProgressBar.gone()
            }
            1 -> {
                //隐藏头像
                headImg.gone()
                progressTv.visible()
                circleProgressBar.visible()
                // The percentage is truncated, not rounded: a `progressRete` of 45.8 shows "45%",
                // and null shows "0%" with an empty progress ring.
                progressTv.text =
                    StringBuilder().append((item.progressRete ?: 0.0f).toInt()).append("%").toString()
                circleProgressBar.setProgress(item.progressRete ?: 0.0f)
                //是否被选中
                val objIds = requestIds?.map { it.businessId }?.toMutableList()
                //显示取消按钮
                cancelBtn.show(objIds?.contains(item.id) == true)
                //是否被选中
                if (objIds?.contains(item.id) == true) titleTv.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.color_1b1b4e
                    )
                )
                else titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_9fa3bf))
                //周期的显示
                cycleTv.text = item.cycleInfoDto?.name
                // The label appears only when the objective has cycle info whose id differs from
                // `cycleId`; with no cycle info it stays hidden even though its text was set to
                // null.
                cycleTv.show(item.cycleInfoDto != null && cycleId != item.cycleInfoDto?.id)
            }
            else -> {
                //隐藏头像
                headImg.gone()
                progressTv.visible()
                circleProgressBar.visible()
                progressTv.text =
                    StringBuilder().append((item.progressRete ?: 0.0f).toInt()).append("%").toString()
                circleProgressBar.setProgress(item.progressRete ?: 0.0f)
                //是否被选中
                val requestId = requestIds?.map { it.businessId }?.toMutableList()
                if (requestId?.contains(item.id) == true) titleTv.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.color_1b1b4e
                    )
                )
                else titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_9fa3bf))
                //周期的显示
                cycleTv.text = item.cycleInfoDto?.name
                cycleTv.show(item.cycleInfoDto != null && cycleId != item.cycleInfoDto?.id)
                // Here the cancel button follows the same cross-cycle condition as the cycle
                // label, rather than whether the objective is selected.
                cancelBtn.invisibleOrGone(item.cycleInfoDto != null && cycleId != item.cycleInfoDto?.id)
            }
        }

        //准备的kr 数据
        krAdapter.setList(item.keyresultsList)
        // Taps on key result child views pass the key result's index as `childPosition`. Row-level
        // views always pass 0, so the listener must use the view to tell the first key result from
        // a row tap.
        krAdapter.setOnItemChildClickListener { adapter, view, position ->
            onObjSelectedListener?.onSelected(view, getItemPosition(item), position)
        }
        //准备事件
        titleTv.setOnClickListener { view ->
            onObjSelectedListener?.onSelected(view, getItemPosition(item), 0)
        }
        // The row position is looked up at tap time with `getItemPosition(item)`, so it reflects
        // the list's current order rather than the order at bind time.
        headImg.setOnClickListener { view ->
            onObjSelectedListener?.onSelected(view, getItemPosition(item), 0)
        }
        bgImg.setOnClickListener { view ->
            onObjSelectedListener?.onSelected(view, getItemPosition(item), 0)
        }
        cancelBtn.setOnClickListener { view ->
            onObjSelectedListener?.onSelected(view, getItemPosition(item), 0)
        }

    }


    /**
     * `position` is the objective's index in this adapter. `childPosition` is the key result index
     * for nested taps, or 0 otherwise.
     */
    interface OnObjSelectedListener {
        fun onSelected(view: View, position: Int, childPosition: Int)
    }
}
