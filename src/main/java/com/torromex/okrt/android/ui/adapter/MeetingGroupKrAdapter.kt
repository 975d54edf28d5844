/*
 * Binds one row per meeting work group: the group name tinted by the row's position, a nested list
 * of the group's key results, and up to four member avatars. When the group has no key results, a
 * placeholder is shown instead, and its icon and text depend on whether the signed-in user is one
 * of the group's attendees. Clicks on a nested key result and on the placeholder both go to a
 * single OnMenuListener along with the group's row position. The listener is read only when a
 * click happens, so it can be registered at any time before then.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.MeetingAttendGroupUserListDtoList
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.view.NestedRecycleview

class MeetingGroupKrAdapter() :
    BaseQuickAdapter<MeetingAttendGroupUserListDtoList, BaseViewHolder>(R.layout.adapter_meeting_group_okr) {


    /**
     * parentPosi is the group's row index. position is the key result's index in the nested list,
     * or 0 for a placeholder click, so a placeholder click and a click on the first key result
     * both carry 0; the view argument tells them apart.
     */
    interface OnMenuListener {
        fun onMenuClick(parentPosi: Int, position: Int, view: View)
    }
    /**
     * While this is null, both kinds of click are dropped by the safe calls below.
     */
    var mOnClickListener: OnMenuListener? = null

    fun setOnMenuListener(ml: OnMenuListener?) {
        mOnClickListener = ml
    }

    override fun convert(holder: BaseViewHolder, item: MeetingAttendGroupUserListDtoList) {
        val groupName = holder.getView<TextView>(R.id.group_id)
        val add_icon = holder.getView<ImageView>(R.id.iv_icon)
        val tv_icon = holder.getView<TextView>(R.id.tv_icon)
        val group_add_okr = holder.getView<ConstraintLayout>(R.id.group_add_okr)


        val head_img1 = holder.getView<ImageFilterView>(R.id.headImg1)
        val head_img2 = holder.getView<ImageFilterView>(R.id.headImg2)
        val head_img3 = holder.getView<ImageFilterView>(R.id.headImg3)
        val head_img4 = holder.getView<ImageFilterView>(R.id.headImg4)
        val member_num = holder.getView<TextView>(R.id.tv_member_num)
        val okr_recycle = holder.getView<NestedRecycleview>(R.id.okr_recycle)

        // A new nested adapter is built on every bind, so a recycled row never reuses the
        // key-result adapter of the group it showed before. Because .value is read straight away,
        // lazy does not defer anything here.
        val groupKrAdapter = lazy { GroupKrAdapter() }
        // Each attendee's id is compared with this id below to pick the placeholder's icon and
        // text.
        val myUserId = MyApplication.getInstance().userPojo.userInfo?.id
        okr_recycle.adapter = groupKrAdapter.value
        groupKrAdapter.value.setList(item.meetingInfoKeyresultsDtoList)


        groupName.text = item.name

        // getItemPosition(item) is evaluated when the click happens rather than at bind time, so
        // it reflects the row's current index even after items above it were inserted or removed.
        groupKrAdapter.value.setOnItemClickListener { adapter, view, position ->
            mOnClickListener?.onMenuClick(getItemPosition(item),position, view)
        }
        group_add_okr.setOnClickListener {

            mOnClickListener?.onMenuClick(getItemPosition(item),0, group_add_okr)

        }
        // A null key-result list gives null != 0, which is true, so the nested list is shown
        // (empty) and the placeholder stays hidden. Only a non-null empty list shows the
        // placeholder.
        if (item.meetingInfoKeyresultsDtoList?.size != 0) {
            okr_recycle.visibility = View.VISIBLE
            group_add_okr.visibility = View.GONE
        } else {
            okr_recycle.visibility = View.GONE
            group_add_okr.visibility = View.VISIBLE
            // Set to true if any attendee's id matches; the loop keeps running after a match,
            // which does not change the result.
            var flag = false
            item.meetingAttendGroupUserNameDtoList?.let {
                for (attend in it) {
                    if (attend.attendUser?.id.equals(myUserId)) {
                        flag = true
                    }
                }

            }
            //工作群组中的成员
            if (flag) {

                add_icon.setImageResource(R.drawable.group_edit_okr)
                tv_icon.text = "点击添加关键结果"
            } else {
                add_icon.setImageResource(R.drawable.group_wait_add)
                tv_icon.text = "等待添加关键结果"
            }


        }


        // Recycled rows may have hidden the first avatar
        head_img1.visibility = View.VISIBLE
        // A null attendee list counts as 0. Each branch sets every avatar view it depends on,
        // because recycled rows keep the visibility left by their previous group. Example: 6
        // attendees take the else branch, which shows avatars 1 to 3, hides avatar 4 and shows the
        // count.
        when (item.meetingAttendGroupUserNameDtoList?.size ?: 0) {
            0 -> {
                head_img1.visibility = View.GONE
                head_img2.visibility = View.GONE
                head_img3.visibility = View.GONE
                head_img4.visibility = View.GONE
                member_num.visibility = View.GONE
            }
            // Only the first avatar is loaded here; it relies on the reset above to be visible
            // again.
            1 -> {
                head_img2.visibility = View.GONE
                head_img3.visibility = View.GONE
                head_img4.visibility = View.GONE
                member_num.visibility = View.GONE
                head_img1.load(item.meetingAttendGroupUserNameDtoList?.get(0)?.attendUser?.avatar ?: "")
            }
            2 -> {
                head_img2.visibility = View.VISIBLE
                head_img3.visibility = View.GONE
                head_img4.visibility = View.GONE
                member_num.visibility = View.GONE
                head_img1.load(item.meetingAttendGroupUserNameDtoList?.get(0)?.attendUser?.avatar ?: "")
                head_img2.load(item.meetingAttendGroupUserNameDtoList?.get(1)?.attendUser?.avatar ?: "")

            }
            3 -> {
                head_img2.visibility = View.VISIBLE
                head_img3.visibility = View.VISIBLE
                head_img4.visibility = View.GONE
                member_num.visibility = View.GONE
                head_img1.load(item.meetingAttendGroupUserNameDtoList?.get(0)?.attendUser?.avatar ?: "")
                head_img2.load(item.meetingAttendGroupUserNameDtoList?.get(1)?.attendUser?.avatar ?: "")
                head_img3.load(item.meetingAttendGroupUserNameDtoList?.get(2)?.attendUser?.avatar ?: "")

            }
            4 -> {
                head_img2.visibility = View.VISIBLE
                head_img3.visibility = View.VISIBLE
                head_img4.visibility = View.VISIBLE
                member_num.visibility = View.GONE
                head_img1.load(item.meetingAttendGroupUserNameDtoList?.get(0)?.attendUser?.avatar ?: "")
                head_img2.load(item.meetingAttendGroupUserNameDtoList?.get(1)?.attendUser?.avatar ?: "")
                head_img3.load(item.meetingAttendGroupUserNameDtoList?.get(2)?.attendUser?.avatar ?: "")
                head_img4.load(item.meetingAttendGroupUserNameDtoList?.get(3)?.attendUser?.avatar ?: "")

            }
            else -> {
                head_img2.visibility = View.VISIBLE
                head_img3.visibility = View.VISIBLE
                head_img4.visibility = View.GONE
                member_num.visibility = View.VISIBLE
                head_img1.load(item.meetingAttendGroupUserNameDtoList?.get(0)?.attendUser?.avatar ?: "")
                head_img2.load(item.meetingAttendGroupUserNameDtoList?.get(1)?.attendUser?.avatar ?: "")
                head_img3.load(item.meetingAttendGroupUserNameDtoList?.get(2)?.attendUser?.avatar ?: "")
                // Shows the total attendee count, not the number left over after the three
                // avatars: 6 attendees displays "6".
                member_num.setText(item.meetingAttendGroupUserNameDtoList?.size.toString())
            }

        }
        // Cycles through 13 colours by row index, and the branches cover every remainder from 0 to
        // 12. Example: row 14 gives 14 % 13 = 1, so it uses color_6bd787, the same colour as row
        // 1.
        when (getItemPosition(item) % 13) {
            0 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_3076fc), groupName)
            1 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_6bd787), groupName)
            2 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_ffa502), groupName)
            3 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_ee98af), groupName)
            4 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_70a1ff), groupName)
            5 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_b9e34a), groupName)
            6 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_ff908a), groupName)
            7 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_ffda1a), groupName)
            8 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_ec82f8), groupName)
            9 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_5352ed), groupName)
            10 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_ff7b02), groupName)
            11 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_e85ba4), groupName)
            12 -> TextUtil.dynamicSetColor(ContextCompat.getColor(context, R.color.color_924fdc), groupName)
        }

    }
}
