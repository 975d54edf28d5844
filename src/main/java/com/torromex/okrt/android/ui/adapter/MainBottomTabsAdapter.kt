/*
 * Binds each bottom-menu tab: its title and top icon, whether it is the selected tab, an inviter
 * avatar on the OKR tab, and an unread badge. Only the item whose position equals selectedPosi is
 * drawn as selected. Taps on R.id.item_bottom are reported through the library's child click
 * listener.
 */
package com.torromex.okrt.android.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torromex.okrt.android.R
import com.torromex.okrt.android.pojo.MainMoreData
import com.torromex.okrt.android.util.extension.load
import com.torromex.okrt.android.view.BadgeView

/**
 * 底部菜单
 */
class MainBottomTabsAdapter : BaseQuickAdapter<MainMoreData<*>, BaseViewHolder>(R.layout.adapter_main_bottom_tab) {

    /**
     * Position of the highlighted tab; it is compared with each item's position as that item
     * binds.
     */
    var selectedPosi = 0

    init {
        addChildClickViewIds(R.id.item_bottom)
    }

    override fun convert(holder: BaseViewHolder, item: MainMoreData<*>) {
        val okrInvite = holder.getView<ImageFilterView>(R.id.okr_invite)
        val tvMainTab = holder.getView<TextView>(R.id.item_text_icon)
        val tvMainMessageBadge = holder.getView<BadgeView>(R.id.badgeView) //消息的角标

        item.inviteUserAvatar?.let {
            okrInvite.load(it)
        }

        val posi = getItemPosition(item)
        tvMainTab.isSelected = posi == selectedPosi
        tvMainTab.text = item.title
        tvMainTab.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, item.mainIcon), null, null)

        // The avatar shows only on the tab titled OKR, and only when its inviteUserAvatar is
        // non-empty.
        if (item.title == "OKR" && !TextUtils.isEmpty(item.inviteUserAvatar)) {
            okrInvite.visibility = View.VISIBLE
        } else
            okrInvite.visibility = View.GONE

        // A zero count hides the badge, except on the OKR tab with unRead true, where it shows
        // empty as a bare marker. Any other count shows capped, e.g. 7 shows 7 and 150 shows 99+;
        // a null count is not equal to 0, so it takes the else branch.
        if (item.unReadNum == 0) {
            if (item.title == "OKR" && item.unRead == true) {
                tvMainMessageBadge.visibility = View.VISIBLE
                tvMainMessageBadge.text = ""
            } else
                tvMainMessageBadge.visibility = View.GONE
        } else {
            tvMainMessageBadge.visibility = View.VISIBLE
            tvMainMessageBadge.text = if (item.unReadNum?:0 > 99) "99+" else
                item.unReadNum?.toString()
        }
    }
}
