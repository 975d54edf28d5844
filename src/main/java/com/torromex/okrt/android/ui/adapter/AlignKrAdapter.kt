/*
 * Binds each key result into a row with a "KR<n>" index, its title and, depending on type,
 * alignment coloring, a cancel control and a progress ring. Each bind checks the shared alignInfos
 * list, matching businessId against the row's id, so the owner must update alignInfos before
 * refreshing for the coloring to change. Type 0 hides progress. Type 1 shows progress and shows
 * cancel for aligned rows. Any other type shows progress with cancel hidden.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.ui.main.okr.target.pojo.ObjAssociationListModel
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.extension.gone
import com.torromex.okrt.android.util.extension.show
import com.torromex.okrt.android.util.extension.visible
import com.torromex.okrt.android.view.CircleProgressView

class AlignKrAdapter(
    var type: Int = 0,
) :
    BaseQuickAdapter<KeyresultsPojo, BaseViewHolder>(R.layout.item_align_kr, null) {

    /**
     * An id listed here as businessId marks the row as aligned, which gives its title color_1b1b4e
     * instead of color_9fa3bf.
     */
    var alignInfos: MutableList<ObjAssociationListModel> = mutableListOf();

    init {
        // Taps on these four views reach the adapter's child click listener along with the row
        // position.
        addChildClickViewIds(R.id.kr_cancel, R.id.kr_title, R.id.kr_index, R.id.iv_bg_kr)
    }

    override fun convert(holder: BaseViewHolder, item: KeyresultsPojo) {
        val krIndex = holder.getView<TextView>(R.id.kr_index)
        val krTitle = holder.getView<TextView>(R.id.kr_title)
        val krCancel = holder.getView<TextView>(R.id.kr_cancel)
        val ivBgKr = holder.getView<ImageView>(R.id.iv_bg_kr)
        val krProgressBar = holder.getView<CircleProgressView>(R.id.kr_progress_bar)
        val tvKrProgress = holder.getView<TextView>(R.id.tv_kr_progress)

        // Numbering follows list order, so the third item in the data reads KR3.
        krIndex.text = "KR" + (getItemPosition(item) + 1)
        krTitle.text = AtTextTransUtils.matcher(item.title)
        // Only an isVisible of exactly 1 counts here.
        ivBgKr.show(item.isVisible == 1)

        when (type) {
            0 -> {
                val alignKr = alignInfos.filter { it.businessId == item.id }
                if (alignKr.size > 0) {
                    krTitle.setTextColor(ContextCompat.getColor(context, R.color.color_1b1b4e))
                } else {
                    krTitle.setTextColor(ContextCompat.getColor(context, R.color.color_9fa3bf))
                }
                krProgressBar.gone()
                tvKrProgress.gone()
            }
            1 -> {
                krProgressBar.visible()
                tvKrProgress.visible()
                // Share of the start-to-end range already covered: start 10, end 60 and actual 35
                // give 25 * 100 / 50 = 50, shown as 50%.
                val krProgress = (item.quantificationActualValue - item.quantificationStart) * 100 / (item.quantificationEnd - item.quantificationStart)
                tvKrProgress.text = krProgress.toString() + "%"
                krProgressBar.setProgress(krProgress)
                val alignKr = alignInfos.map { it.businessId }.toMutableList()
                // Cancel appears only for aligned rows, using the same test that picks the title
                // color.
                krCancel.show(alignKr.contains(item.id))
                if (alignKr.contains(item.id)) {
                    krTitle.setTextColor(ContextCompat.getColor(context, R.color.color_1b1b4e))
                } else {
                    krTitle.setTextColor(ContextCompat.getColor(context, R.color.color_9fa3bf))
                }
            }
            else -> {
                krProgressBar.visible()
                tvKrProgress.visible()
                val krProgress = (item.quantificationActualValue - item.quantificationStart) * 100 / (item.quantificationEnd - item.quantificationStart)
                tvKrProgress.text = krProgress.toString() + "%"
                krProgressBar.setProgress(krProgress)
                val alignKr = alignInfos.map { it.businessId }.toMutableList()
                // Outside types 0 and 1, cancel is hidden even for aligned rows.
                krCancel.gone()
                if (alignKr.contains(item.id)) {
                    krTitle.setTextColor(ContextCompat.getColor(context, R.color.color_1b1b4e))
                } else {
                    krTitle.setTextColor(ContextCompat.getColor(context, R.color.color_9fa3bf))
                }
            }
        }
    }


}
