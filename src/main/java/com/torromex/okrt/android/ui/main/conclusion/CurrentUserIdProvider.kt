package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.application.MyApplication

/**
 * 获取当前用户id
 */
private val currentUserIdProvider: () -> String? = {
    MyApplication.getInstance().userPojo?.userInfo?.id
}
