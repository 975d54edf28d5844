/*
 * Binds one look record per row: the viewer's avatar and name from userDto and the time of their
 * last look. A missing userDto passes a null avatar to load and leaves the name empty.
 */
package com.torromex.okrt.android.ui.main.adapter

import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.ObjectivesLookRecordingDto
import com.torromex.okrt.android.util.DataBindUtils
import com.torromex.okrt.android.util.extension.load

class SeeRecordAdapter : BaseQuickAdapter<ObjectivesLookRecordingDto, BaseViewHolder>(
    R.layout.adadpter_child_who_see_me
) {
    override fun convert(holder: BaseViewHolder, item: ObjectivesLookRecordingDto) {
        val headImg = holder.getView<ImageFilterView>(R.id.head_img)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        headImg.load(item.userDto?.avatar)
        // formatTime receives lastLookTime together with a full date-time pattern and a date-only
        // pattern.
        tvTime.text = DataBindUtils.formatTime(
            item.lastLookTime,
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
        )
        tvName.text = item.userDto?.name
    }
}
