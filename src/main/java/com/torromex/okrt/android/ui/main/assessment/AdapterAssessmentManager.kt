/*
 * Binds a list of assessment records into rows that show a title, a start-end date range, a
 * coloured status label and a strip of participant avatars. onCreateViewHolder inflates
 * adapter_public_assessment, ViewHolder finds its views once, and onBindViewHolder fills them from
 * the record at the given position. The status label is set in two steps, run in order: first a
 * mapping of the status code, then a date check that can override status 1. Taps are reported by
 * position through the itemClick callback, which the host sets after construction.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.AssessmentPublicList
import com.torromex.okrt.android.util.UtileUse
import com.torromex.okrt.android.util.UtileUseKt
import com.torromex.okrt.android.util.extension.load

/**
 * The list is kept as passed in and getItemCount reads its size, so a caller that changes it must
 * notify the adapter itself.
 */
class AdapterAssessmentManager : RecyclerView.Adapter<AdapterAssessmentManager.ViewHolder> {
    val context: Context
    val lists: List<AssessmentPublicList>

    /**
     * item的点击事件
     */
    public var itemClick: ((Int) -> Unit)? = null


    constructor(context: Context, lists: List<AssessmentPublicList>) {
        this.context = context
        this.lists = lists
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.adapter_public_assessment, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = lists[position]
        val startDate = list?.startDate ?: ""
        val startTime = UtileUseKt.timeFormatTools(time = startDate)
        val endDate = list?.endDate ?: ""
        val endTime = UtileUseKt.timeFormatTools(time = endDate)
        // Each date is formatted on its own, and a null date is passed as an empty string, so
        // every row gets some "start-end" text.
        holder.tv_time.text = startTime + "-" + endTime
        holder.tv_title.text = list.name.toString()

        //item点击监听
        holder.itemView.setOnClickListener(View.OnClickListener {
            // position is the value from this bind; the listener is replaced on every rebind, so a
            // recycled row reports its new position.
            itemClick?.invoke(position)
        })

        //处理评估状态 1.起始日期减去当前时间大于0，评估未开始 2.结束时间减去当前时间等于-1，评估已过期
        val endDays = UtileUseKt.timeFormatToDayTools(time = list?.endDate).toInt()
        val startDays = UtileUseKt.timeFormatToDayTools(time = list?.startDate).toInt()
        // Codes 1, 2 and 4 set the label, colour and alpha; any other code matches no branch and
        // changes none of these views on a recycled holder.
        when (list.status) {
            1 -> {
                holder.tv_status.text = "进行中"
                holder.itemView.alpha = 1f
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.color_3a78F6))
                holder.iv_circle.setBackgroundColor(ContextCompat.getColor(context, R.color.color_3a78F6))
            }

            2 -> {
                holder.tv_status.text = "已结束"
                holder.itemView.alpha = 0.56f
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.color_6d7494))
                holder.iv_circle.setBackgroundColor(ContextCompat.getColor(context, R.color.color_6d7494))
            }

            4 -> {
                holder.itemView.alpha = 0.56f
                holder.tv_status.text = "已终止"
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.color_ed2e7e))
                holder.iv_circle.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ed2e7e))
            }
        }
        // Runs after the mapping so it can overwrite the 进行中 label. For example, startDays 3 gives
        // 未开始 at alpha 1; startDays 0 with endDays -1 gives 已过期 at alpha 0.56; startDays 0 with
        // endDays -2 keeps 进行中, since only -1 is matched.
        if (list.status == 1) {
            if (startDays > 0) {
                holder.tv_status.text = "未开始"
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.color_6d7494))
                holder.iv_circle.setBackgroundColor(ContextCompat.getColor(context, R.color.color_6d7494))
            } else if (endDays == -1) {
                holder.tv_status.text = "已过期"
                holder.itemView.alpha = 0.56f
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.color_6e7491))
                holder.iv_circle.setBackgroundColor(ContextCompat.getColor(context, R.color.color_6e7491))
            }
        }
        //头像列表
        val performanceUserList = list.performanceUserList
        //根据评估人数显示头像
        val params = holder.head_img2.getLayoutParams() as ConstraintLayout.LayoutParams
        // Counts 1 to 3 show that many avatars and hide the head_img1 count; every other value,
        // including 0, goes to the else branch.
        when (list.userCount) {
            1 -> {
                params.rightMargin = 0
                // Avatars are read by index. The ?. only covers a null list, so for counts 1 to 3
                // performanceUserList must hold at least userCount entries or get throws.
                holder.head_img2.load(performanceUserList?.get(0)?.user?.avatar)

                holder.head_img2.setVisibility(View.VISIBLE)
                holder.head_img3.setVisibility(View.GONE)
                holder.head_img4.setVisibility(View.GONE)
                holder.head_img1.setVisibility(View.GONE)
            }
            2 -> {
                params.rightMargin = 0
                holder.head_img2.load(performanceUserList?.get(0)?.user?.avatar)

                holder.head_img3.load(performanceUserList?.get(1)?.user?.avatar)

                holder.head_img2.setVisibility(View.VISIBLE)
                holder.head_img3.setVisibility(View.VISIBLE)
                holder.head_img4.setVisibility(View.GONE)
                holder.head_img1.setVisibility(View.GONE)
            }
            3 -> {
                params.rightMargin = 0
                holder.head_img2.load(performanceUserList?.get(0)?.user?.avatar)

                holder.head_img3.load(performanceUserList?.get(1)?.user?.avatar)

                holder.head_img4.load(performanceUserList?.get(2)?.user?.avatar)

                holder.head_img2.setVisibility(View.VISIBLE)
                holder.head_img3.setVisibility(View.VISIBLE)
                holder.head_img4.setVisibility(View.VISIBLE)
                holder.head_img1.setVisibility(View.GONE)
            }
            else -> {
                // rightMargin is written into head_img2's own layout params, leaving 16dp on its
                // right for the count label head_img1, which only this branch shows.
                params.rightMargin = UtileUse.dip2px(16f)
                // Shows the total as text, e.g. userCount 7 gives "7" beside three avatars.
                holder.head_img1.text = list.userCount.toString()
                // getOrNull lets the list hold fewer than three entries here; a missing entry
                // passes null to load.
                holder.head_img2.load(performanceUserList?.getOrNull(0)?.user?.avatar)

                holder.head_img3.load(performanceUserList?.getOrNull(1)?.user?.avatar)

                holder.head_img4.load(performanceUserList?.getOrNull(2)?.user?.avatar)

                holder.head_img2.setVisibility(View.VISIBLE)
                holder.head_img3.setVisibility(View.VISIBLE)
                holder.head_img4.setVisibility(View.VISIBLE)
                holder.head_img1.setVisibility(View.VISIBLE)
            }
        }

    }

    override fun getItemCount(): Int {
        return lists.size
    }


    /**
     * Holds one row's views, found once when the holder is created and reused across rebinds;
     * head_img1 is a TextView for the count, not an image.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_title: TextView = itemView.findViewById(R.id.tv_title)
        val tv_time: TextView = itemView.findViewById(R.id.tv_time)
        val head_img1: TextView = itemView.findViewById(R.id.head_image1)
        val head_img2: ImageFilterView = itemView.findViewById(R.id.head_image2)
        val head_img3: ImageFilterView = itemView.findViewById(R.id.head_image3)
        val head_img4: ImageFilterView = itemView.findViewById(R.id.head_image4)
        val tv_status: TextView = itemView.findViewById(R.id.tv_status)
        val iv_circle: ImageFilterView = itemView.findViewById(R.id.iv_circle)
    }


}
