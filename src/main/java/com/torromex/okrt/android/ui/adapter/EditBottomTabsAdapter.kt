/*
 * Renders editable bottom-tab entries, each with an icon, a title and an operate button, and
 * supports dragging through DraggableModule. Taps on the operate button reach the adapter's
 * child-click listener instead of the row listener.
 */
package com.torromex.okrt.android.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MainMoreData

class EditBottomTabsAdapter :
    BaseQuickAdapter<MainMoreData<*>, BaseViewHolder>(R.layout.adapter_edit_bottom_tabs),
    DraggableModule {


    init {
        // Registers the operate button so taps on it are delivered as child clicks.
        addChildClickViewIds(R.id.iv_operate)
    }

    override fun convert(holder: BaseViewHolder, item: MainMoreData<*>) {

        val ivOperate = holder.getView<ImageView>(R.id.iv_operate)
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)



        // The entry titled "OKR" gets its own operate icon, and every other entry shows the delete
        // icon.
        if (item.title == "OKR") {
            ivOperate.setImageDrawable(context.getDrawable(R.drawable.icon_tabs_okr))
        }else{
            ivOperate.setImageDrawable(context.getDrawable(R.drawable.icon_tabs_dele))
        }

        // mainIcon must hold a non-null drawable resource id, or binding throws.
        ivIcon.setImageDrawable(context.getDrawable(item.mainIcon!!))
        tvTitle.text = item.title


    }
}
