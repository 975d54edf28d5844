/*
 * Returns userInfo.id from MyApplication's userPojo, or an empty string when any step is null.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.application.MyApplication

/**
 * 我的ID
 */
object RoundTableMyId : Function0<String> {

    override fun invoke(): String {
        return MyApplication.getInstance()?.userPojo?.userInfo?.id ?: ""
    }
}
