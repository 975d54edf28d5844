/*
 * Binds each NoticeItem to one notice row. It loads the avatar as a circle-cropped image with a
 * default placeholder and runs the title and content through AtTextTransUtils.matcher. It then
 * picks a type icon from the target's busicType, shows the unread marker from the status string
 * and formats the creation date. Every view is written on each bind, because BaseQuickAdapter
 * recycles holders and no stale value from an earlier item may remain.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.NoticeItem
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils

/**
 * @Description: 通知adapter
 */
class NoticeListAdapter : BaseQuickAdapter<NoticeItem, BaseViewHolder>(R.layout.notices_list_item) {
    init {
        // Registers the whole notice row as a child-click view, so clicks on it reach the
        // adapter's item-child click listener instead of being handled here.
        addChildClickViewIds(R.id.notice_item)
    }
    override fun convert(holder: BaseViewHolder, item: NoticeItem) {

        val title: TextView = holder.getView(R.id.item_notice_title)
        val content: TextView = holder.getView(R.id.item_notice_content)
        val dateTime: TextView = holder.getView(R.id.item_notice_date_time)
        val headImg: ImageFilterView = holder.getView(R.id.item_notice_head_img)
        val type: ImageView = holder.getView(R.id.item_notice_type)
        val readStatus: ImageView = holder.getView(R.id.readStatus)

        Glide.with(context)
            .load(item.avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.drawable.default_head)
            .into(headImg)

        // The assignment inside let yields Unit, so the run branch runs only when title is null,
        // and it writes a single space instead of leaving the recycled row's old title.
        item.title?.let {
            title.text = AtTextTransUtils.matcher(it)
        } ?: kotlin.run {
            title.text = " "
        }

        // Null target, null busicType or any code outside 0 to 7 (for example 9) falls to
        // notice_default, so each bind sets some icon.
        item.target.let { target ->
            when(target?.busicType) {
                //目标
                0 -> {
                    type.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notice_obj))
                }
                //周期
                1 -> {
                    type.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notice_cycle))
                }
                //任务
                2 -> {
                    type.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notice_task))
                }
                //结论
                3 -> {
                    type.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notice_conclusion))
                }
                //项目
                4 -> {
                    type.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notice_project))
                }
                //绩效
                5 -> {
                    type.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notice_performance))
                }
                //行程
                6 -> {
                    type.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notice_schedule))
                }
                // 会议
                7 -> {
                    type.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notice_meeting))
                }
                else -> {
                    type.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notice_default))
                }
            }
        }
        // Same null handling as the title: a null content shows a single space.
        item.content?.let {
            content.text = AtTextTransUtils.matcher(it)
        }?:kotlin.run {
            content.text = " "
        }

        // Status is compared as the string "0"; any other value, including null, hides the unread
        // marker, and both branches are needed because the holder may come back visible.
        if (item.status == "0") {
            readStatus.visibility = View.VISIBLE
        }else{
            readStatus.visibility = View.GONE
        }
        dateTime.text = DateTimeUtils.getSimpleTime(item.createDate)
    }
}
