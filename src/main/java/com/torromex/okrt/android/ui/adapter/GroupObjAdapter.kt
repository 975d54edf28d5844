/*
 * Lists meeting objectives in the same adopted/default style as the key-result rows, and adds an
 * optional HTML explanation under the title. Taps on the item_meeting_okr container are reported
 * as child clicks.
 */
package com.torromex.okrt.android.ui.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MeetingInfoObjectivesKrDto
import com.torromex.okrt.android.util.AtTextTransUtils

class GroupObjAdapter : BaseQuickAdapter<MeetingInfoObjectivesKrDto, BaseViewHolder>(R.layout.item_meeting_group_obj) {

    init {
        addChildClickViewIds(R.id.item_meeting_okr)
    }

    override fun convert(holder: BaseViewHolder, item: MeetingInfoObjectivesKrDto) {
        val iconDefault = holder.getView<ImageFilterView>(R.id.icon_default)
        val tvAdopted = holder.getView<TextView>(R.id.tv_adopted)
        val okrView = holder.getView<ConstraintLayout>(R.id.item_meeting_okr)
        val okrName = holder.getView<TextView>(R.id.okr_name)
        val iconDesc = holder.getView<ImageView>(R.id.icon_desc)
        val okrDesc = holder.getView<TextView>(R.id.okr_desc)
        // A null content is bound as an empty string before it passes through
        // AtTextTransUtils.matcher.
        okrName.text = AtTextTransUtils.matcher(item.content ?: "")
        // TextUtils.isEmpty treats null and "" alike, so both hide the description icon and text;
        // only a non-empty explain is parsed as HTML.
        if (!TextUtils.isEmpty(item.explain)) {
            iconDesc.visibility = View.VISIBLE
            okrDesc.visibility = View.VISIBLE
            okrDesc.text = Html.fromHtml(item.explain)
        } else {
            iconDesc.visibility = View.GONE
            okrDesc.visibility = View.GONE
        }
        // Here isAdopt is numeric; null or any value other than 1 takes the default branch.
        if (item.isAdopt != null && item.isAdopt == 1) {
            tvAdopted.visibility = View.VISIBLE
            iconDefault.visibility = View.GONE
            okrView.isSelected = true
        } else {
            tvAdopted.visibility = View.GONE
            iconDefault.visibility = View.VISIBLE
            okrView.isSelected = false
        }
    }
}
