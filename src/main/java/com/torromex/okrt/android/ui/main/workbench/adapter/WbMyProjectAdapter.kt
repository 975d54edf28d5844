/*
 * Binds one workbench project row: it loads the logo, tints the logo background with the project's
 * colour, shows the name and a status label taken from projectStatus, then picks the background
 * and margins by type. A type of 0 gives a bordered row flush with the list edges and tighter logo
 * and label insets. Any other type gives a white card with 16dp side and 6dp vertical margins.
 * Every margin each branch relies on is set on every bind, because views are recycled between rows
 * and between the two looks.
 */
package com.torromex.okrt.android.ui.main.workbench.adapter

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MyProjectList
import com.torromex.okrt.android.util.DisplayUtil
import com.torromex.okrt.android.util.extension.loadProjectLogo

/**
 * 工作台我的项目适配器
 */
class WbMyProjectAdapter(var type: Int = 0) :
    BaseQuickAdapter<MyProjectList, BaseViewHolder>(R.layout.item_wb_my_project) {
    /**
     * Background, texts and margins are all written on each bind, so a recycled holder keeps
     * nothing from the row it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: MyProjectList) {
        val llProjectItem = holder.getView<LinearLayout>(R.id.project_item)
        holder.getView<ImageFilterView>(R.id.iv_logo).loadProjectLogo(item.logo)
        // A null colour clears the background. A string that parseColor rejects makes runCatching
        // yield null, and the background is then left as it was.
        if (item.colour != null) {
            runCatching { Color.parseColor(item.colour) }.getOrNull()?.let { c -> holder.getView<ImageFilterView>(R.id.iv_logo).setBackgroundColor(c) }
        } else {
            holder.getView<ImageFilterView>(R.id.iv_logo).background = null
        }
        holder.getView<TextView>(R.id.tv_project_name).text = item.name
        //更改项目状态 1-存在风险；2-进度失控；3-暂定 其他-进度正常
        val trace = item.projectStatus
        // This cast holds only while project_item is the item's root view inside a RecyclerView;
        // any other parent throws ClassCastException.
        val layoutParams2 = llProjectItem.layoutParams as RecyclerView.LayoutParams
        // The status mapping is the same in both branches; only the background and spacing differ.
        if (type == 0) {//type为0时使用边框背景，否则使用白色背景
            if (trace == 1) {
                holder.getView<TextView>(R.id.tv_progress).text = "存在风险"
            } else if (trace == 2) {
                holder.getView<TextView>(R.id.tv_progress).text = "进度失控"
            } else if (trace == 3) {
                holder.getView<TextView>(R.id.tv_progress).text = "暂定"
            } else {
                holder.getView<TextView>(R.id.tv_progress).text = "进度正常"
            }

            llProjectItem.setBackgroundResource((R.drawable.item_touch_e3e7f1_bg))
            // Zero margins are set explicitly so that a holder last bound as a white card loses
            // its 16dp and 6dp card margins.
            layoutParams2.setMargins(
                0,
                0,
                0,
                0
            )

            val params_logo = holder.getView<ImageFilterView>(R.id.iv_logo).layoutParams as LinearLayout.LayoutParams
            params_logo.setMargins(
                DisplayUtil.dp2px(context, 8.0f),
                0,
                0,
                0
            )

            // The params are assigned back so the view requests a new layout; changing the margins
            // alone may not re-measure the view.
            holder.getView<ImageFilterView>(R.id.iv_logo).layoutParams = params_logo

            // The label sits 4dp from its left neighbour and 10dp from the row's right edge,
            // against 16dp in the card look.
            val params_tv = holder.getView<TextView>(R.id.tv_progress).layoutParams as LinearLayout.LayoutParams
            params_tv.setMargins(
                DisplayUtil.dp2px(context, 4.0f),
                0,
                DisplayUtil.dp2px(context, 10.0f),
                0
            )
            holder.getView<TextView>(R.id.tv_progress).layoutParams = params_tv
        } else {
            if (trace == 1) {
                holder.getView<TextView>(R.id.tv_progress).text = "存在风险"
            } else if (trace == 2) {
                holder.getView<TextView>(R.id.tv_progress).text = "进度失控"
            } else if (trace == 3) {
                holder.getView<TextView>(R.id.tv_progress).text = "暂定"
            } else {
                holder.getView<TextView>(R.id.tv_progress).text = "进度正常"
            }
            llProjectItem.setBackgroundResource((R.drawable.radio_10_white_bg))
            // RecyclerView does not collapse margins, so two adjacent cards end up 6 + 6 = 12dp
            // apart.
            layoutParams2.setMargins(
                DisplayUtil.dp2px(context, 16.0f),
                DisplayUtil.dp2px(context, 6.0f),
                DisplayUtil.dp2px(context, 16.0f),
                DisplayUtil.dp2px(context, 6.0f)
            )
            val params_logo = holder.getView<ImageFilterView>(R.id.iv_logo).layoutParams as LinearLayout.LayoutParams
            params_logo.setMargins(
                DisplayUtil.dp2px(context, 16.0f),
                0,
                0,
                0
            )
            holder.getView<ImageFilterView>(R.id.iv_logo).layoutParams = params_logo

            val params_tv = holder.getView<TextView>(R.id.tv_progress).layoutParams as LinearLayout.LayoutParams
            params_tv.setMargins(
                DisplayUtil.dp2px(context, 4.0f),
                0,
                DisplayUtil.dp2px(context, 16.0f),
                0
            )
            holder.getView<TextView>(R.id.tv_progress).layoutParams = params_tv
        }
        // This runs after both branches so the row margins chosen above take effect.
        llProjectItem.layoutParams = layoutParams2
    }
}
