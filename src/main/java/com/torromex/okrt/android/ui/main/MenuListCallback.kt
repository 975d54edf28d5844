/*
 * Asks the view model to reload menus for the user's current company and ignores the list passed
 * in. A null anywhere along the company id chain skips the call.
 */
package com.torromex.okrt.android.ui.main

import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.BottomMenu

class MenuListCallback(private val activity: MainActivity) : (List<BottomMenu>) -> Unit {

    override fun invoke(it: List<BottomMenu>) {
        val companyId = MyApplication.getInstance()?.userPojo?.userInfo?.companyId
        if (companyId != null) {
            activity.mainVm.getMenuList(companyId)
        }
    }
}
