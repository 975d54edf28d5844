/*
 * Reads the user info from the application singleton on each call; it is null when userPojo or
 * userInfo is missing.
 */
package com.torromex.okrt.android.ui.main.fragment

import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.UserInfo

object UserInfoProvider : () -> UserInfo? {
    override fun invoke(): UserInfo? = MyApplication.getInstance().userPojo?.userInfo
}
