/*
 * Binds one row per user with name, avatar, department, direct superior and a nested list of that
 * user's reminder data. isVisible switches selection mode: when true it shows the choose icon and
 * dims the go-remind button, and when false it hides the icon and highlights the button. Picked
 * users collect in selectList, and every row tap is passed on to the item-click handling.
 */
package com.torromex.okrt.android.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.RowsTable
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.view.NestedRecycleview

class WbRemindAdapter : BaseQuickAdapter<RowsTable, BaseViewHolder>(R.layout.adapter_remind_user) {

    var isVisible: Boolean = false
    var selectList: MutableList<RowsTable> = mutableListOf()

    init {
        addChildClickViewIds(R.id.tv_goto_remind)
    }

    override fun convert(holder: BaseViewHolder, item: RowsTable) {
        val tvUserChoose = holder.getView<ImageView>(R.id.iv_user_choose)
        val ivUserHeader = holder.getView<ImageFilterView>(R.id.iv_user_img)
        val tvUserName = holder.getView<TextView>(R.id.tv_user_name)
        val tvDepartment = holder.getView<TextView>(R.id.tv_department)
        val tvTopLeader = holder.getView<TextView>(R.id.tv_top_leader)
        val tvGotoRemind = holder.getView<TextView>(R.id.tv_goto_remind)
        val rlItemUser = holder.getView<RelativeLayout>(R.id.rl_item_user)
        val rvDataList = holder.getView<NestedRecycleview>(R.id.rv_data_list)
        // A new inner adapter is created on each bind and filled from rowsDataList, so no list
        // data carries over from a recycled row.
        val remindAdapter = RemindDataAdapter()

        tvUserName.text = TextUtil.formatString(item.userName)
        ivUserHeader.load(item.avatar)
        tvDepartment.text = item.departName
        tvTopLeader.text = "直属上级:${item.superiorName}"

        rvDataList.adapter = remindAdapter
        remindAdapter.setList(item.rowsDataList)

        if (isVisible) {
            tvUserChoose.visibility = View.VISIBLE
            tvGotoRemind.isSelected = false
            tvGotoRemind.setTextColor(Color.parseColor("#85858a"))
        } else {
            tvUserChoose.visibility = View.GONE
            tvGotoRemind.isSelected = true
            tvGotoRemind.setTextColor(Color.parseColor("#FFFFFFFF"))
        }

        // The icon is set from selectList on every bind even while it is hidden, so a rebind after
        // switching mode shows the existing picks.
        if (selectList.contains(item)) {
            tvUserChoose.setImageResource(R.drawable.icon_choose_done)
        } else {
            tvUserChoose.setImageResource(R.drawable.icon_choose_done_no)
        }
        rlItemUser.setOnClickListener {
            // Outside selection mode a tap leaves selectList unchanged. Inside it, the icon is
            // updated directly instead of rebinding the list.
            if (isVisible){
                if (selectList.contains(item)){
                    tvUserChoose.setImageResource(R.drawable.icon_choose_done_no)
                    selectList.remove(item)
                }else{
                    tvUserChoose.setImageResource(R.drawable.icon_choose_done)
                    selectList.add(item)
                }
            }
            // The position is looked up at tap time and reported whether or not the selection
            // changed.
            setOnItemClick(it, getItemPosition(item))
        }
    }
}
