/*
 * Lists a key result's progress updates, one row per HisProgressPojo. Each row shows the change
 * from the original to the new value, a day header, an up or down arrow, an optional explanation
 * and a nested list of comments. Day headers are decided per row by comparing this row's
 * getKrHisTime label with the row before it in data, so same-day entries share one header only
 * when they are adjacent. Because holders are recycled, every optional view is explicitly shown or
 * hidden on each bind, and the value text's layout colour is cached in a view tag so it can be
 * restored.
 */
package com.torromex.okrt.android.ui.main.okr.adapter

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.HisProgressPojo
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.DateTimeUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible

class OKRProgressKPAdapter() : BaseQuickAdapter<HisProgressPojo, BaseViewHolder>(R.layout.his_progress_item) {
    /**
     * Day label of whichever row was bound last. The header check compares with the row directly
     * above in the data list instead.
     */
    var lastShow = ""
    override fun convert(holder: BaseViewHolder, item: HisProgressPojo) {

        val tv_last_day = holder.getView<TextView>(R.id.tv_last_day)
        val his_progress_start = holder.getView<TextView>(R.id.his_progress_start)
        val his_progress_val = holder.getView<TextView>(R.id.his_progress_val)
        val his_progress_state = holder.getView<ImageView>(R.id.his_progress_state)
        val his_progress_explain = holder.getView<TextView>(R.id.his_progress_explain)
        val details_check_pk1 = holder.getView<TextView>(R.id.details_check_pk1)
        val details_kr_content_icon = holder.getView<ImageView>(R.id.details_kr_content)
        val iv_progress = holder.getView<ImageView>(R.id.iv_progress)
        val ll_progress = holder.getView<Group>(R.id.ll_progress)
        val his_progress_reply = holder.getView<TextView>(R.id.his_progress_reply)
        val his_progress_head_item_recyc_ll = holder.getView<RelativeLayout>(R.id.his_progress_head_item_recyc_ll)
        val his_progress_head_item_recyc = holder.getView<RecyclerView>(R.id.his_progress_head_item_recyc)
        val his_progress_date = holder.getView<TextView>(R.id.his_progress_date)
        val iv_his_progress_automation = holder.getView<TextView>(R.id.iv_his_progress_automation)

        // Fills the date, then the value before this update and the value after it, each followed
        // by quantificationUnit.
        his_progress_date.setText(DateTimeUtils.getSimpleTime(item.createDate))
        his_progress_start.setText(
            "${item.originalQuantificationActualValue}${item.quantificationUnit} —"
        )
        his_progress_val.setText(
            "${item.quantificationActualValue} ${item.quantificationUnit}"
        )
        val tme = DateTimeUtils.getKrHisTime(item.createDate)
        tv_last_day.setText(tme)
        // indexOf matches by equals and returns the first hit, so an item equal to an earlier one
        // is compared with that earlier item's predecessor.
        val pos = data.indexOf(item)
        // The header shows unless the previous row has the same day label. Labels A, A, B put
        // headers on rows 0 and 2 only.
        val be = pos > 0 && DateTimeUtils.getKrHisTime(data[pos - 1].createDate).equals(tme)
        lastShow = tme
        tv_last_day.show(!be)

        // An empty or null explain hides both the text and its icon.
        if (TextUtils.isEmpty(item.explain)) {
            his_progress_explain.gone()
            details_kr_content_icon.gone()
        } else {
            his_progress_explain.setText(AtTextTransUtils.matcher(item.explain))
            his_progress_explain.visible()
            details_kr_content_icon.visible()
        }
        // The automation marker shows when automationState is null or any non-zero value; only 0
        // hides it.
        iv_his_progress_automation.show(item.automationState == null || item.automationState != 0)
        // 0 means the value went up (red up arrow) and 1 means down (green down arrow). Other
        // values clear the arrow and restore the original value colour.
        if (his_progress_val.getTag(R.id.his_progress_val) == null) {
            his_progress_val.setTag(R.id.his_progress_val, his_progress_val.textColors)
        }
        when (item.status) {
            0 -> {
                his_progress_state.setImageResource(R.drawable.arrow_shang)
                his_progress_val.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_f3592e
                    )
                )
            }
            1 -> {
                his_progress_state.setImageResource(R.drawable.arrow_xia)
                his_progress_val.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_40c860
                    )
                )
            }
            else -> {
                // Both the background and the image are cleared so that no arrow from a recycled
                // row remains.
                his_progress_state.background = null
                his_progress_state.setImageDrawable(null)
                his_progress_val.setTextColor(his_progress_val.getTag(R.id.his_progress_val) as ColorStateList)
            }
        }

        // Numeric KRs (type 0) show the progress group. INVISIBLE rather than GONE keeps the
        // hidden alternative's space reserved in the layout.
        when (item.quantificationType) {
            0 -> {
                ll_progress.visibility = View.VISIBLE
                details_check_pk1.visibility = View.INVISIBLE
            }
            else -> {
                ll_progress.visibility = View.INVISIBLE
                details_check_pk1.visibility = View.VISIBLE
                // Any quantificationStatus other than 0 counts as done and picks the grey done
                // icon.
                if (item.quantificationStatus == 0) {
                    details_check_pk1.text = "未完成"
                    iv_progress.setImageResource(R.drawable.icon_no_check_grey)
                } else {
                    details_check_pk1.text = "已完成"
                    iv_progress.setImageResource(R.drawable.icon_done_grey)
                }
            }
        }

        // A new adapter is attached only when comments exist. Otherwise a recycled holder may
        // still hold an old adapter, and the container is hidden below instead.
        if (item.commentList?.size ?: 0 > 0) {
            his_progress_head_item_recyc.adapter =
                HisItemAdapter(context, item.commentList)
        }

        // isNullOrEmpty covers both a null and an empty commentList, hiding the comment container
        // in either case.
        his_progress_head_item_recyc_ll.show(!item.commentList.isNullOrEmpty())

    }

}
