/*
 * Binds each meeting group row to a card with the group name, a nested GroupObjAdapter list of its
 * objectives, an add-objective placeholder when that list is empty, up to four attendee avatars
 * with a count, and a name colour from a cycle of thirteen. Nested objective taps and placeholder
 * taps both go to one OnMenuListener. That listener receives the group's row position and the
 * objective index, which is 0 for the placeholder. The listener field is read at tap time, so
 * setting it after binding still takes effect.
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
import com.torromex.okrt.android.pojo.GroupObjModel
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.view.NestedRecycleview

class MeetingGroupObjAdapter: BaseQuickAdapter<GroupObjModel, BaseViewHolder>(R.layout.adapter_meeting_group_okr,null){
    /**
     * Single listener slot written by both setMOnClickListener and setOnMenuListener, so whichever
     * is called last wins; every call site uses a safe call, so null simply drops menu clicks.
     */
    private var mOnClickListener: MeetingGroupObjAdapter.OnMenuListener? = null

    fun getMOnClickListener(): OnMenuListener? {
        return mOnClickListener
    }

    fun setMOnClickListener(mOnClickListener: OnMenuListener?) {
        this.mOnClickListener = mOnClickListener
    }

    /**
     * parentPosi is the group's position looked up when the tap happens. position is the objective
     * index, or 0 for the empty placeholder, so only view tells a placeholder tap apart from a tap
     * on the first objective.
     */
    interface OnMenuListener {
        fun onMenuClick(parentPosi: Int, position: Int, view: View?)
    }

    fun setOnMenuListener(listener: OnMenuListener?) {
        mOnClickListener = listener
    }
    override fun convert(holder: BaseViewHolder, item: GroupObjModel) {
        val tvName = holder.getView<TextView>(R.id.group_id)
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val tvBtn = holder.getView<TextView>(R.id.tv_icon)
        val groupObjEmpty = holder.getView<ConstraintLayout>(R.id.group_add_okr)
        val headImg1 = holder.getView<ImageFilterView>(R.id.headImg1)
        val headImg2 = holder.getView<ImageFilterView>(R.id.headImg2)
        val headImg3 = holder.getView<ImageFilterView>(R.id.headImg3)
        val headImg4 = holder.getView<ImageFilterView>(R.id.headImg4)
        val tvNum = holder.getView<TextView>(R.id.tv_member_num)
        val rlLigthGroupObj = holder.getView<NestedRecycleview>(R.id.okr_recycle)

        // Read on every bind; mUid is null when userInfo is null, and it only decides which
        // placeholder icon and text are shown below.
        val meetingDtoList = MyApplication.getInstance().userPojo.userInfo

        val mUid = meetingDtoList?.id

        //目标列表
        val mAdapter by lazy { GroupObjAdapter() }

        // The lazy delegate is a local, so its first access here builds a fresh GroupObjAdapter on
        // every bind, and no nested adapter or item listener carries over between groups.
        rlLigthGroupObj.adapter = mAdapter

        tvName.text = item.name
        // The nested click handler set next resolves the parent with getItemPosition(item) at tap
        // time, so a group that has moved reports its current index.
        mAdapter.setList(item.meetingInfoObjectivesDtoList)
        //OKR子项点击事件
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mOnClickListener?.onMenuClick(getItemPosition(item), position,view)
        }

        // For a null objectives list this compares null == 0, which is false, so only an empty
        // non-null list shows the placeholder; null falls through to the nested list branch.
        if (item.meetingInfoObjectivesDtoList?.size == 0) {
            rlLigthGroupObj.visibility = View.GONE
            groupObjEmpty.visibility = View.VISIBLE

            val meetingAttendGroupUserNameDtoList = item.meetingAttendGroupUserNameDtoList
            // Becomes true when any attendee's user id equals mUid; if mUid is null, an attendee
            // whose attendUser is null also matches, since null == null.
            var isAdd = false

            if (meetingAttendGroupUserNameDtoList?.isNotEmpty() == true) {
                for (meetingAttendGroupUserNameDto in meetingAttendGroupUserNameDtoList) {
                    if (meetingAttendGroupUserNameDto.attendUser?.id == mUid) {
                        isAdd = true
                    }
                }
            }
            //添加目标按钮
            groupObjEmpty.setOnClickListener {
                // The handler is attached whatever isAdd turns out to be, so the listener decides
                // what a tap means for users who are not attendees.
                mOnClickListener?.onMenuClick(getItemPosition(item), 0,groupObjEmpty)
            }
            // Attendees get the edit icon and a "tap to add objectives" prompt; everyone else gets
            // a waiting icon and a "waiting for objectives to be added" message.
            if (isAdd) {
                ivIcon.setImageResource(R.drawable.group_edit_okr)
                tvBtn.text = "点击添加目标"
            } else {
                ivIcon.setImageResource(R.drawable.group_wait_add)
                tvBtn.text = "等待添加目标"
            }


        } else {
            rlLigthGroupObj.visibility = View.VISIBLE
            groupObjEmpty.visibility = View.GONE
        }
        // With one to four attendees, exactly that many head images are shown, in list order. With
        // more, the first three are shown, the fourth slot is hidden and tvNum shows the full
        // count; for example, 7 attendees gives three avatars and "7".
        if ((item.meetingAttendGroupUserNameDtoList?.size ?: 0) != 0) {
            headImg1.visibility = View.VISIBLE
            when (item.meetingAttendGroupUserNameDtoList?.size) {
                1 -> {
                    headImg2.visibility = View.GONE
                    headImg3.visibility = View.GONE
                    headImg4.visibility = View.GONE
                    tvNum.visibility = View.GONE
                    headImg1.load(item.meetingAttendGroupUserNameDtoList?.get(0)?.attendUser?.avatar ?: "")
                }
                2 -> {
                    headImg2.visibility = View.VISIBLE
                    headImg3.visibility = View.GONE
                    headImg4.visibility = View.GONE
                    tvNum.visibility = View.GONE
                    headImg1.load(item.meetingAttendGroupUserNameDtoList?.get(0)?.attendUser?.avatar ?: "")
                    headImg2.load(item.meetingAttendGroupUserNameDtoList?.get(1)?.attendUser?.avatar ?: "")
                }
                3 -> {
                    headImg2.visibility = View.VISIBLE
                    headImg3.visibility = View.VISIBLE
                    headImg4.visibility = View.GONE
                    tvNum.visibility = View.GONE
                    headImg1.load(item.meetingAttendGroupUserNameDtoList?.get(0)?.attendUser?.avatar ?: "")
                    headImg2.load(item.meetingAttendGroupUserNameDtoList?.get(1)?.attendUser?.avatar ?: "")
                    headImg3.load(item.meetingAttendGroupUserNameDtoList?.get(2)?.attendUser?.avatar ?: "")
                }
                4 -> {
                    headImg2.visibility = View.VISIBLE
                    headImg3.visibility = View.VISIBLE
                    headImg4.visibility = View.VISIBLE
                    tvNum.visibility = View.GONE
                    headImg1.load(item.meetingAttendGroupUserNameDtoList?.get(0)?.attendUser?.avatar ?: "")
                    headImg2.load(item.meetingAttendGroupUserNameDtoList?.get(1)?.attendUser?.avatar ?: "")
                    headImg3.load(item.meetingAttendGroupUserNameDtoList?.get(2)?.attendUser?.avatar ?: "")
                    headImg4.load(item.meetingAttendGroupUserNameDtoList?.get(3)?.attendUser?.avatar ?: "")
                }
                else -> {
                    headImg2.visibility = View.VISIBLE
                    headImg3.visibility = View.VISIBLE
                    headImg4.visibility = View.GONE
                    tvNum.visibility = View.VISIBLE
                    headImg1.load(item.meetingAttendGroupUserNameDtoList?.get(0)?.attendUser?.avatar ?: "")
                    headImg2.load(item.meetingAttendGroupUserNameDtoList?.get(1)?.attendUser?.avatar ?: "")
                    headImg3.load(item.meetingAttendGroupUserNameDtoList?.get(2)?.attendUser?.avatar ?: "")
                    tvNum.text = (item.meetingAttendGroupUserNameDtoList?.size ?: -3).toString()
                }
            }

        }else{
            // No attendees, so every avatar and the count are hidden and a recycled holder shows
            // nothing from a previous group.
            headImg1.visibility = View.GONE
            headImg2.visibility = View.GONE
            headImg3.visibility = View.GONE
            headImg4.visibility = View.GONE
            tvNum.visibility = View.GONE
        }
        // The name colour follows row position, not the group. For example, position 14 gives 14 %
        // 13 = 1 and so color_6bd787, which means a group takes a different colour once it moves
        // and is rebound.
        when (getItemPosition(item)%13) {
            0 -> TextUtil.dynamicSetColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_3076fc
                ), tvName
            )
            1 -> TextUtil.dynamicSetColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_6bd787
                ), tvName
            )
            2 -> TextUtil.dynamicSetColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ffa502
                ), tvName
            )
            3 -> TextUtil.dynamicSetColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ee98af
                ), tvName
            )
            4 -> TextUtil.dynamicSetColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_70a1ff
                ), tvName
            )
            5 -> TextUtil.dynamicSetColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_b9e34a
                ), tvName
            )
            6 -> TextUtil.dynamicSetColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ff908a
                ), tvName
            )
            7 -> TextUtil.dynamicSetColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ffda1a
                ), tvName
            )
            8 -> TextUtil.dynamicSetColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ec82f8
                ), tvName
            )
            9 -> TextUtil.dynamicSetColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_5352ed
                ), tvName
            )
            10 -> TextUtil.dynamicSetColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ff7b02
                ), tvName
            )
            11 -> TextUtil.dynamicSetColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_e85ba4
                ), tvName
            )
            12 -> TextUtil.dynamicSetColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_924fdc
                ), tvName
            )
        }
    }
}
