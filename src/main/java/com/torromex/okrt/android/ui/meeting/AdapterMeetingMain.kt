/*
 * Shows a list of meetings in which each row holds a nested SwipeRecyclerView backed by
 * AdapterMeetingSort, expanded or collapsed by the item's openMeetingChild flag. The adapter only
 * reports taps: the arrow passes its position to openMeetingChild, and the whole row passes its
 * position to itemClick. The adapter never changes the flag itself, so a tap changes the arrow and
 * nested list only after the owner updates the item and refreshes.
 */
package com.torromex.okrt.android.ui.meeting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MeetingListBean
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class AdapterMeetingMain(val context: Context, val list: MutableList<MeetingListBean>) :
    RecyclerView.Adapter<AdapterMeetingMain.ViewHolder>() {
    //展开项目下的OKR会议
    var openMeetingChild: ((Int) -> Unit)? = null

    /**
     * Both callbacks are optional; while they are null, taps do nothing.
     */
    var itemClick: ((Int) -> Unit)? = null
    /**
     * Appends to the existing list rather than replacing it, then redraws every row.
     */
    fun setData(list: List<MeetingListBean>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_meeting, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        val meetingAdapter = AdapterMeetingSort()
        // The layout manager, swipe menu and nested adapter are installed only on a holder's first
        // bind. A recycled holder keeps the ones it already has.
        if (holder.recycler_meeting_sort.adapter == null) {
            holder.recycler_meeting_sort.layoutManager = LinearLayoutManager(context)
            initRecycleViewMenu(context, holder.recycler_meeting_sort)
            holder.recycler_meeting_sort.adapter = meetingAdapter
        }

        // Both states set the arrow text and the visibility, so a recycled holder always shows the
        // current item's state.
        if (bean.openMeetingChild) {
            holder.recycler_meeting_sort.visibility = View.VISIBLE
            holder.tv_icon_shrink_open.setText(R.string.arrow_up)
        } else {
            holder.tv_icon_shrink_open.setText(R.string.arrow_down)
            holder.recycler_meeting_sort.visibility = View.GONE
        }

        holder.tv_icon_shrink_open.setOnClickListener {
            openMeetingChild?.invoke(position)
        }

        holder.itemView.setOnClickListener{
            itemClick?.invoke(position)
        }

    }

    /**
     * 创建侧滑菜单
     */
    fun initRecycleViewMenu(context: Context, view: SwipeRecyclerView) {

        // Adds two right-side items, each 240 wide and as tall as the row, so a full swipe reveals
        // 480 in total; the left menu stays empty.
        view.setSwipeMenuCreator { leftMenu, rightMenu, viewType ->
            var width: Int
            val skipMeetingItem = SwipeMenuItem(context)
            skipMeetingItem.setText("跳过会议")
            skipMeetingItem.setTextSize(15)
            skipMeetingItem.setTextColor(context.resources.getColor(R.color.white))
            skipMeetingItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            width = 240
            skipMeetingItem.setWidth(width)
            skipMeetingItem.setBackground(R.color.color_999999)
            val endMeetingItem = SwipeMenuItem(context)
            endMeetingItem.setText("结束会议")
            endMeetingItem.setTextSize(15)
            endMeetingItem.setTextColor(context.resources.getColor(R.color.white))
            endMeetingItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            width = 240
            endMeetingItem.setWidth(width)
            endMeetingItem.setBackground(R.color.gules)
            rightMenu.addMenuItem(skipMeetingItem)
            rightMenu.addMenuItem(endMeetingItem)

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recycler_meeting_sort: SwipeRecyclerView =
            itemView.findViewById(R.id.recycler_meeting_sort)
        val tv_icon_shrink_open: TextView = itemView.findViewById(R.id.tv_icon_shrink_open)


    }
}
