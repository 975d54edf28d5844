/*
 * Binds each NotAlignList entry to an align_my_item1 row, drawing the user's avatar and name from
 * its userDto. Taps on ll_waite_align go through the adapter's child-click mechanism, not the row
 * click.
 */
package com.torromex.okrt.android.ui.main.AlignMy

import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.NotAlignList
import com.torromex.okrt.android.util.extension.load

class AlignMyAdapter : BaseQuickAdapter<NotAlignList, BaseViewHolder>(layoutResId = R.layout.align_my_item1) {
    init {
        // Registering this id makes taps on it reach the listener set with
        // setOnItemChildClickListener, which receives the row position.
        addChildClickViewIds(R.id.ll_waite_align)
    }
    override fun convert(holder: BaseViewHolder, item: NotAlignList) {
        val align_my_head = holder.getView<ImageFilterView>(R.id.align_my_head)
        val align_my_name = holder.getView<TextView>(R.id.align_my_name_a)

        // Without userDto the views are cleared so a recycled holder shows nothing from before.
        item.userDto?.let {
            align_my_head.load(it.avatar)
            align_my_name.text = it.name
        } ?: run {
            align_my_head.setImageDrawable(null)
            align_my_name.text = ""
        }
    }
}
