/*
 * Renders tab entries in the edit dialog with an icon, a title and an add button. The add button
 * is registered for child clicks so the owner can react to taps on it, and unlike the bottom-tabs
 * adapter no dragging is offered.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MainMoreData

class EditDialogTabsAdapter :
    BaseQuickAdapter<MainMoreData<*>, BaseViewHolder>(R.layout.adapter_edit_dialog_tabs) {

    init {
        addChildClickViewIds(R.id.iv_operate)
    }

    override fun convert(holder: BaseViewHolder, item: MainMoreData<*>) {

        val ivOperate = holder.getView<ImageView>(R.id.iv_operate)
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)

        // Every row shows the same add icon on its operate button.
        ivOperate.setImageDrawable(context.getDrawable(R.drawable.add_enterprise))

        // mainIcon must be non-null here as well.
        ivIcon.setImageDrawable(context.getDrawable(item.mainIcon!!))
        tvTitle.text = item.title


    }

}
