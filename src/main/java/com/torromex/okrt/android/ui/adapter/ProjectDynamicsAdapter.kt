/*
 * Binds project activity entries into item_project_dynamics rows. Each row gets the actor's avatar
 * and name from userDto, a formatted creation time, and a sentence built from the entry's numeric
 * type plus its optional comment. Types 1 to 11 each pick a fixed Chinese action phrase, and any
 * other type shows the comment alone.
 */
package com.torromex.okrt.android.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ProjectDynamics
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.load

/**
 * The lint suppression covers the row text that convert builds by concatenation.
 */
@SuppressLint("SetTextI18n")
class ProjectDynamicsAdapter : BaseQuickAdapter<ProjectDynamics,
        BaseViewHolder>(R.layout.item_project_dynamics) {

    override fun convert(holder: BaseViewHolder, item: ProjectDynamics) {
        val headImg = holder.getView<ImageFilterView>(R.id.project_head_img)
        val tvPrjName = holder.getView<TextView>(R.id.tv_project_username)
        val tvPrjTitle = holder.getView<TextView>(R.id.tv_dynamics_content)
        val tvCreateTime = holder.getView<TextView>(R.id.tv_create_time)
        // userDto may be null; the safe calls then pass null both to load and to the name view.
        headImg.load(item.userDto?.avatar)
        tvPrjName.text = item.userDto?.name
        tvCreateTime.text = DateTimeUtils.getSimpleTime(item.createDate)
        // Each numbered branch appends ":" and the comment only when TextUtils.isEmpty finds the
        // comment neither null nor empty. For example, type 2 with comment "Design" shows
        // "添加了任务:Design", and type 2 with an empty comment shows just "添加了任务".
        when (item.type) {
            1 -> {
                tvPrjTitle.text = "创建了项目" + if (!TextUtils.isEmpty(item.comment)) ":" + item.comment else ""
            }
            2 -> {
                tvPrjTitle.text = "添加了任务" + if (!TextUtils.isEmpty(item.comment)) ":" + item.comment else ""
            }
            3 -> {
                tvPrjTitle.text = "添加了工作流" + if (!TextUtils.isEmpty(item.comment)) ":" + item.comment else ""
            }
            4 -> {
                tvPrjTitle.text = "修改项目概述" + if (!TextUtils.isEmpty(item.comment)) ":" + item.comment else ""
            }
            5 -> {
                tvPrjTitle.text = "删除了工作流" + if (!TextUtils.isEmpty(item.comment)) ":" + item.comment else ""
            }
            6 -> {
                tvPrjTitle.text = "删除人员" + if (!TextUtils.isEmpty(item.comment)) ":" + item.comment else ""
            }
            7 -> {
                tvPrjTitle.text = "归档了项目" + if (!TextUtils.isEmpty(item.comment)) ":" + item.comment else ""
            }
            8 -> {
                tvPrjTitle.text = "邀请了人员" + if (!TextUtils.isEmpty(item.comment)) ":" + item.comment else ""
            }
            9 -> {
                tvPrjTitle.text = "恢复已归档项目" + if (!TextUtils.isEmpty(item.comment)) ":" + item.comment else ""
            }
            10 -> {
                tvPrjTitle.text = "修改工作流" + if (!TextUtils.isEmpty(item.comment)) ":" + item.comment else ""
            }
            11 -> {
                tvPrjTitle.text = "修改了项目名称" + if (!TextUtils.isEmpty(item.comment)) ":" + item.comment else ""
            }
            else -> {
                // Unlisted codes such as 0 or 12 fall back to the raw comment, which may be null
                // and then leaves the text empty.
                tvPrjTitle.text = item.comment
            }
        }
    }

}
