/*
 * Handles taps in the company drawer, where the adapter shows one row per company plus a trailing
 * row at index list.size for creating a team. Picking another company with an id asks the view
 * model to switch the default company, marks that company locally and redraws the list. After any
 * tap that passes the first check, the drawer closes.
 */
package com.torromex.okrt.android.ui.main

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.torromex.okrt.android.pojo.CompanyDefaultList
import com.torromex.okrt.android.ui.adapter.MenuCompanyAdapter
import com.torromex.okrt.android.util.MaiDianUtil
import com.torromex.okrt.android.util.UtilUsetTurn

class CompanyItemClickListener(
    private val adapter: MenuCompanyAdapter,
    private val list: List<CompanyDefaultList>,
    private val activity: MainActivity
) : MenuCompanyAdapter.OnItemClickListener {

    override fun onClick(view: View, position: Int) {
        // Tapping the row that is already default returns at once, so the drawer stays open.
        if (adapter.defaultPosition == position) return
        if (position == list.size) {
            UtilUsetTurn.gotoCreateTeam(activity, MainActivity.javaClass.name)
        } else {
            // A company with no id is reported, its row is refreshed, and user data is reloaded.
            if (TextUtils.isEmpty(list[position].id)) {
                activity.showToast("企业数据异常")
                adapter.notifyItemChanged(position)
                activity.mainVm.getUserData()
            } else {
                activity.mainVm.updateDefaultCompany(list[position].id ?: "", true)
                MaiDianUtil.sendTrackData(40, "")
                // Exactly one entry ends up with isDefault 1. With three companies and position 1,
                // the flags become 0, 1, 0.
                for (i in list.indices) {
                    if (i == position) {
                        list[i].isDefault = 1
                    } else {
                        list[i].isDefault = 0
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
        activity.binding.mDrawerLayout.closeDrawer(Gravity.LEFT)
    }
}
