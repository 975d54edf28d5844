/*
 * Shows a superior's objective in the adapter_meeting_main_okr layout, tagged 上级 in red, with its
 * KRs listed through a nested MeetingKrAdapter. Each bind resets the row, then fills the name,
 * avatar, HTML description and confidence image from meetingInfoObjectivesKrDto. The add-KR button
 * stays hidden in every case. Taps on obj_item, the nested list, the name and the description go
 * to the item-child click listener.
 */
package com.torromex.okrt.android.ui.adapter

import android.graphics.Color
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

class MeetingLeaderOkrAdapter : BaseQuickAdapter<MainOkrModel, BaseViewHolder>(R.layout.adapter_meeting_main_okr) {
    init {
        addChildClickViewIds(R.id.obj_item,R.id.okr_recycle, R.id.okr_name, R.id.okr_desc)
    }

    override fun convert(holder: BaseViewHolder, item: MainOkrModel) {
        val okrType = holder.getView<TextView>(R.id.okr_type)
        val okrConfident = holder.getView<ImageView>(R.id.okr_confident)
        val okrDescIcon = holder.getView<ImageView>(R.id.icon_desc)
        val okrDesc = holder.getView<TextView>(R.id.okr_desc)
        val headImg = holder.getView<ImageFilterView>(R.id.headImg)
        val okrName = holder.getView<TextView>(R.id.okr_name)
        val okrAddKr = holder.getView<TextView>(R.id.okr_add_kr)
        val okrRecycle = holder.getView<NestedRecycleview>(R.id.okr_recycle)
        // A fresh child adapter is built on every bind and attached at once, so a recycled row's
        // nested list starts empty until setList fills it.
        val krAdapter by lazy { MeetingKrAdapter() }
        okrRecycle.adapter = krAdapter
        // The tag color here is red, while MeetingMainOkrAdapter uses color_ff007e for its tag.
        TextUtil.dynamicSetColor(Color.RED, okrType)
        // These resets run before the optional DTO block so a recycled row never keeps the
        // previous objective's name, avatar, description or confidence image.
        okrName.text = ""
        headImg.setImageDrawable(null)
        okrDescIcon.visibility = View.GONE
        okrDesc.visibility = View.GONE
        okrConfident.setImageDrawable(null)
        // If the DTO is null, the new child adapter stays empty and the fields below keep the
        // cleared values set above.
        item.meetingInfoObjectivesKrDto?.apply {
            krAdapter.setList(meetingInfoKeyresultsDtoList)
            content?.let {
                okrName.text = AtTextTransUtils.matcher(it)
            }
            createUser?.avatar?.let { headImg.load(it) }
            // isEmpty counts both null and an empty string as no description. The text is parsed
            // as HTML, so any markup is rendered rather than shown literally.
            if (!TextUtils.isEmpty(explain)) {
                okrDesc.text = Html.fromHtml(explain)
                okrDescIcon.visibility = View.VISIBLE
                okrDesc.visibility = View.VISIBLE
            } else {
                okrDescIcon.visibility = View.GONE
                okrDesc.visibility = View.GONE
            }
            // Confidence values 1 to 4 and 6 to 10 each map to their own drawable. The value 5,
            // null and anything out of range (0 or 11, for example) fall through to confident_5.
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
        // These lines come after the DTO block, so the tag text and the hidden add-KR button apply
        // whether or not a DTO exists.
        okrType.text = "上级"
        okrAddKr.visibility = View.GONE

    }
}
