/*
 * Binds objective rows: the owner's avatar and name, content passed through
 * AtTextTransUtils.matcher, a key-result count badge, a circular progress view and two status
 * icons. Missing values fall back to defaults rather than skipping the row.
 */
package com.torromex.okrt.android.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.view.CircularArcProgressView
import com.torromex.okrt.android.view.CustomBadgeView

class WbObjListAdapter :
    BaseQuickAdapter<TargetPojo, BaseViewHolder>(R.layout.item_wb_objlist) {

    override fun convert(holder: BaseViewHolder, item: TargetPojo) {
        val headImg = holder.getView<ImageFilterView>(R.id.wb_head_img)
        val viewImg = holder.getView<ImageView>(R.id.wb_private)
        val name = holder.getView<TextView>(R.id.wb_name)
        val content = holder.getView<TextView>(R.id.wb_content)
        val percentProgress = holder.getView<CircularArcProgressView>(R.id.wb_progress)
        val krCount = holder.getView<CustomBadgeView>(R.id.main_okr_kr_count)
        val hideStatus = holder.getView<ImageView>(R.id.iv_target_bg)

        // A null charge user or avatar shows the placeholder.
        headImg.load(item.chargeUser?.avatar)
        name.text = item.chargeUser?.name
        // Only an isVisible of exactly 0 hides this icon; null is not 0, so it shows the icon.
        hideStatus.visibility = if (item.isVisible != 0) View.VISIBLE else View.GONE
        content.text = AtTextTransUtils.matcher(item.content)
        // A null keyCount shows 1 on the badge.
        krCount.setBadgeNum(item.keyCount ?: 1)
        //判定是否是允许自己查看目标
        val viewPersonValue = if (item.objectivesPower?.lookRulesType != 0) 1 else 0
        viewImg.visibility = if (viewPersonValue == 0) View.GONE else View.VISIBLE
        // A null progress falls back to 0f.
        percentProgress.percent = item.progressRete ?: 0f
        percentProgress.okrStatus = item.status
    }
}
