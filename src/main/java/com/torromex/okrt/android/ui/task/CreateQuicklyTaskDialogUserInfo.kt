/*
 * Reads the user info held by the application's instance, giving null when its userPojo is null.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.UserInfo

private object CreateQuicklyTaskDialogUserInfo : Function0<UserInfo?> {
    override fun invoke(): UserInfo? = MyApplication.getInstance().userPojo?.userInfo
}
