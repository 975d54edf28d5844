/*
 * Quick-adapter for the main "more" grid, binding each MainMoreData's title, icon and unread badge
 * into adapter_main_more rows.
 */
package com.torromex.okrt.android.ui.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MainMoreData
import com.torromex.okrt.android.view.BadgeView

class AdapterMore : BaseQuickAdapter<MainMoreData<*>, BaseViewHolder>(R.layout.adapter_main_more) {
    init {
        // Registers item_dialog so taps on it reach the adapter's child-click listener.
        addChildClickViewIds(R.id.item_dialog)
    }

    override fun convert(holder: BaseViewHolder, item: MainMoreData<*>) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val icon = holder.getView<ImageView>(R.id.icon)
        val badgeView = holder.getView<BadgeView>(R.id.badgeView)
        tvName.text = item.title
        // A null imagepic passes resource id 0.
        icon.setImageResource(item.imagepic ?: 0)
        // The badge shows for null or any non-zero count. For example, 150 shows "99+", 5 shows
        // "5", 0 hides the badge, and null shows it with null text.
        if (item.unReadNum == null || item.unReadNum != 0) {
            badgeView.visibility = View.VISIBLE
            badgeView.text =
                if ((item.unReadNum ?: 0) > 99) "99+" else item.unReadNum?.toString()
        } else {
            badgeView.visibility = View.GONE
        }
    }
}
