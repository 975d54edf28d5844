/*
 * Binds main-objective rows, tagged 主目标, each with a nested MeetingKrAdapter, and routes taps to
 * an OnMenuListener as a row position, a child position and the tapped view. isOkrTalk selects one
 * of two modes. In talk mode (value 1), rows get a collapse toggle for the KR list and, unless
 * consensusStatus is 2, an add-KR button plus forwarding of KR child taps. In the other mode the
 * HTML description is shown and both the toggle and the add button are hidden. isOkrTalk is read
 * only while binding, so visible rows need a rebind, such as notifyDataSetChanged, to change mode.
 */
package com.torromex.okrt.android.ui.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MainOkrModel
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.TextUtil
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.view.NestedRecycleview

class MeetingMainOkrAdapter : BaseQuickAdapter<MainOkrModel, BaseViewHolder>(R.layout.adapter_meeting_main_okr) {

    // 上下文菜单项点击监听器
    var mOnClickListener: OnMenuListener? = null

    //会议状态
    var status: String = ""

    /**
     * Only the value 1 turns on talk mode in convert; 0 and every other value use description
     * mode.
     */
    var isOkrTalk: Int = 0


    override fun convert(holder: BaseViewHolder, item: MainOkrModel) {
        val okrType = holder.getView<TextView>(R.id.okr_type)
        val okrConfident = holder.getView<ImageView>(R.id.okr_confident)
        val okrDescIcon = holder.getView<ImageView>(R.id.icon_desc)
        val okrShowIcon = holder.getView<ImageView>(R.id.okr_show)
        val okrDesc = holder.getView<TextView>(R.id.okr_desc)
        val headImg = holder.getView<ImageFilterView>(R.id.headImg)
        val okrName = holder.getView<TextView>(R.id.okr_name)
        val syncState = holder.getView<TextView>(R.id.sync_state)
        val okrAddKr = holder.getView<TextView>(R.id.okr_add_kr)
        val okrRecycle = holder.getView<NestedRecycleview>(R.id.okr_recycle)
        // A new child adapter is created and attached on every bind, so the KR list never carries
        // over from a recycled row.
        val krAdapter by lazy { MeetingKrAdapter() }
        // The position is captured once per bind and closed over by every click lambda below.
        // Callbacks therefore report the position the row had when it was last bound.
        val pos = getItemPosition(item)
        okrRecycle.adapter = krAdapter
        // Each bind expands the list again and clears the toggle's selection, so a collapse made
        // with okr_show does not survive a rebind or recycling.
        okrRecycle.visibility = View.VISIBLE
        okrShowIcon.isSelected = false
        TextUtil.dynamicSetColor(context.resources.getColor(R.color.color_ff007e), okrType)
        item.meetingInfoObjectivesKrDto?.apply {
            krAdapter.setList(meetingInfoKeyresultsDtoList) // 设置子列表
            content?.let {
                okrName.text = AtTextTransUtils.matcher(it)
            }
            createUser?.avatar?.let { headImg.load(it) }

            // consensusStatus 2 shows the sync_state label; in talk mode the same value also hides
            // the add-KR button further down.
            syncState.visibility = if (consensusStatus == 2) View.VISIBLE else View.GONE

            // As in MeetingLeaderOkrAdapter, 5, null and any unmapped value fall through to
            // confident_5.
            when (confidence) {
                1 -> okrConfident.setImageResource(R.drawable.confident_1)
                2 -> okrConfident.setImageResource(R.drawable.confident_2)
                3 -> okrConfident.setImageResource(R.drawable.confident_3)
                4 -> okrConfident.setImageResource(R.drawable.confident_4)
                6 -> okrConfident.setImageResource(R.drawable.confident_6)
                7 -> okrConfident.setImageResource(R.drawable.confident_7)
                8 -> okrConfident.setImageResource(R.drawable.confident_8)
                9 -> okrConfident.setImageResource(R.drawable.confident_9)
                10 -> okrConfident.setImageResource(R.drawable.confident_10)
                else -> okrConfident.setImageResource(R.drawable.confident_5)
            }
        }
        okrAddKr.setOnClickListener {
            // Header views pass pos as both the parent and the child position, so the listener
            // tells them apart by the view argument. mOnClickListener is read when the tap
            // happens, so a listener set after binding still receives it.
            mOnClickListener?.onMenuClick(pos, pos, okrAddKr)
        }
        okrConfident.setOnClickListener {
            mOnClickListener?.onMenuClick(pos, pos, okrConfident)
        }
        okrDesc.setOnClickListener {
            mOnClickListener?.onMenuClick(pos, pos, okrDesc)
        }
        okrName.setOnClickListener {
            mOnClickListener?.onMenuClick(pos, pos, okrName)
        }
        okrShowIcon.setOnClickListener {
            // The collapse is kept only in the views: okr_recycle flips between VISIBLE and GONE,
            // and okr_show is marked selected while the list is collapsed. Nothing is stored in
            // the item and the listener is not told.
            if (okrRecycle.visibility == View.VISIBLE) {
                okrShowIcon.isSelected = true
                okrRecycle.visibility = View.GONE
            } else {
                okrShowIcon.isSelected = false
                okrRecycle.visibility = View.VISIBLE
            }
        }

        okrType.text = "主目标"

        if (isOkrTalk == 1) {
            okrDescIcon.visibility = View.GONE
            okrDesc.visibility = View.GONE
            okrShowIcon.visibility = View.VISIBLE
            // A missing DTO counts as no consensus, so the add-KR button shows.
            if (item.meetingInfoObjectivesKrDto != null && item.meetingInfoObjectivesKrDto?.consensusStatus == 2) {
                okrAddKr.visibility = View.GONE
            } else {
                okrAddKr.visibility = View.VISIBLE
                // KR child taps are forwarded only in this branch, with pos as the parent index
                // and the KR's own position as the child index. For example, tapping the weight of
                // the third KR in row 1 calls onMenuClick(1, 2, view).
                krAdapter.setOnItemChildClickListener { _, view, position ->
                    mOnClickListener?.onMenuClick(pos, position, view)
                }
            }
        } else {
            okrAddKr.visibility = View.GONE
            okrShowIcon.visibility = View.GONE

            // isEmpty here covers a null DTO as well as a null or empty explain. The else branch
            // also clears the text so a recycled row drops the old HTML.
            if (!TextUtils.isEmpty(item.meetingInfoObjectivesKrDto?.explain)) {
                //显示感想
                okrDesc.text = Html.fromHtml(item.meetingInfoObjectivesKrDto?.explain)
                okrDescIcon.visibility = View.VISIBLE
                okrDesc.visibility = View.VISIBLE
            } else {
                //不显示感想
                okrDesc.text = ""
                okrDescIcon.visibility = View.GONE
                okrDesc.visibility = View.GONE
            }

        }

    }


    /**
     * Has the same effect as assigning mOnClickListener directly; passing null stops all
     * callbacks.
     */
    fun setOnMenuListener(onItemClicker: OnMenuListener?) {
        mOnClickListener = onItemClicker
    }

    /**
     * 上下文菜单项点击监听器
     */
    interface OnMenuListener {
        /**
         * parentListPos is the objective row's position. childListPosition is the KR's position
         * for nested taps and equals parentListPos for header views.
         */
        fun onMenuClick(parentListPos: Int, childListPosition: Int, view: View?)
    }
}
