/*
 * Lists key results as rows numbered by position, showing a background image when isVisible is
 * non-zero. Selection comes from ids, which this adapter only reads. In type 0, a selected row's
 * title gets a darker color. In other types, selection shows through the selected state of the row
 * and the title.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.util.AtTextTransUtils
import com.torromex.okrt.android.util.extension.show

class AddTargetKrAdapter(var type: Int = 0) : BaseQuickAdapter<KeyresultsPojo, BaseViewHolder>(
    R.layout.item_add_target_kr, null
) {
    /**
     * Item ids treated as selected; they are read only when a row is bound, so changes show after
     * the rows are rebound.
     */
    var ids: MutableList<String>

    init {
        addChildClickViewIds(R.id.item_kr)
        ids = ArrayList()
    }

    override fun convert(holder: BaseViewHolder, item: KeyresultsPojo) {
        val mLlRoot = holder.getView<ConstraintLayout>(R.id.item_kr)
        val mTvIndex = holder.getView<TextView>(R.id.kr_index)
        val mTvTitle = holder.getView<TextView>(R.id.kr_title)
        val ivBg = holder.getView<ImageView>(R.id.iv_bg_kr)

        mTvIndex.text = "KR${getItemPosition(item) + 1}"
        mTvTitle.text = AtTextTransUtils.matcher(item.title)
        ivBg.show(item.isVisible != 0)

        // type is read on each bind, so changing it affects only rows bound afterwards.
        when (type) {
            0 -> if (ids.contains(item.id)) {
                mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_1b1A5e))
            } else {
                mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_9fa3bf))
            }
            else -> {
                mLlRoot.isSelected = (ids.contains(item.id))
                mTvTitle.isSelected = (ids.contains(item.id))
            }
        }
    }

}
