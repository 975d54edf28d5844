/*
 * Renders one card per group of attendees. Each item is a whole list of AttendUser, which fills a
 * nested MeetingNoGroupMembersAdapter, while the card header gets a name and a colour derived from
 * the item's position in this adapter's data.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.AttendUser
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.view.NestedRecycleview

//分组列表
class GroupInfoAdapter : BaseQuickAdapter<List<AttendUser>, BaseViewHolder>(R.layout.adapter_meeting_group_info) {

    override fun convert(holder: BaseViewHolder, item: List<AttendUser>) {
        val rvGroup = holder.getView<NestedRecycleview>(R.id.rv_group)
        val groupIdTv = holder.getView<TextView>(R.id.group_id)
        // A new member adapter is created and attached on every bind, so the nested rows always
        // match the group now bound.
        val memberAdapter by lazy { MeetingNoGroupMembersAdapter() }
        rvGroup.adapter = memberAdapter
        memberAdapter.setList(item)
        val letterBase = context.resources.getStringArray(R.array.group_name_list)
        // The position comes from getItemPosition, which looks the item up in this adapter's data;
        // group_name_list must hold at least 26 entries, since indices 0 to 25 are read.
        val position = getItemPosition(item)
        groupIdTv.text = letterBase[position % 26] + "组"
        // From the 27th group on, the name repeats with a round number: position 1 gives
        // letterBase[1] + "组", position 27 gives letterBase[1] + "1组".
        if (position / 26 != 0) {
            groupIdTv.text = letterBase[position % 26] + "${position / 26}组"
        }
        // Colours cycle every 13 groups, apart from the 26-entry name cycle; for example position
        // 27 gives 27 % 13 = 1, so color_6bd787.
        when (position % 13) {
            0 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_3076fc), groupIdTv)
            1 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_6bd787), groupIdTv)
            2 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_ffa502), groupIdTv)
            3 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_ee98af), groupIdTv)
            4 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_70a1ff), groupIdTv)
            5 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_b9e34a), groupIdTv)
            6 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_ff908a), groupIdTv)
            7 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_ffda1a), groupIdTv)
            8 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_ec82f8), groupIdTv)
            9 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_5352ed), groupIdTv)
            10 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_ff7b02), groupIdTv)
            11 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_e85ba4), groupIdTv)
            12 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_924fdc), groupIdTv)
        }
    }
}
