/*
 * Binds one row per UserInfo with an avatar, a name, an optional job title and a formatted submit
 * time. The isRemind flag decides whether the time is shown.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.UserInfo
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.load

class TeamStatisticsUserAdapter : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.adapter_team_statistics_user) {
    /**
     * The flag is read on every bind, so after changing it the caller must refresh the list for
     * rows already on screen to follow it.
     */
    var isRemind = false
    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        val myHead = holder.getView<ImageFilterView>(R.id.my_head)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvPosition = holder.getView<TextView>(R.id.tv_position)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvRemindTa = holder.getView<TextView>(R.id.tv_remind_ta)
        myHead.load(item.avatar)
        tvName.text = item.name
        // Both branches set visibility because a recycled holder keeps the state of its previous
        // row. A null or empty title removes the view from the layout.
        if (item.jobTitle.isNullOrEmpty()) {
            tvPosition.visibility = View.GONE
        } else {
            tvPosition.visibility = View.VISIBLE
            tvPosition.text = item.jobTitle
        }
        tvTime.text = DateTimeUtils.getSimpleTime(item.submitTime)
        // The remind label is hidden in both branches. Only the time view depends on isRemind: it
        // is hidden when the flag is true and shown when it is false.
        if(isRemind){
            tvRemindTa.visibility = View.GONE
            tvTime.visibility = View.GONE
        }else{
            tvRemindTa.visibility = View.GONE
            tvTime.visibility = View.VISIBLE
        }
    }
}
