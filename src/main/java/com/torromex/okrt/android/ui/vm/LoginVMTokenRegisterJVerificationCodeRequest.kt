/*
 * Exchanges jToken for an app token. On success the token is kept in MyApplication and
 * OkrCommonSp, then loginQueryInfo runs with context. Failures set state.
 */
package com.torromex.okrt.android.ui.vm

import android.content.Context
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.sp.OkrCommonSp

/**
 * Desc:使用极光认证token登录注册
 */
suspend fun LoginVM.tokenRegisterJVerificationCodeRequest(jToken:String,context: Context) {
    val mPojo = httpManager.service.tokenRegisterJVerificationCode(jToken)
    if (mPojo.isSuccess) {
        mPojo.data?.let {
            // Both copies are written before loginQueryInfo is called, and nothing happens when
            // data is null.
            MyApplication.getInstance().token = it
            OkrCommonSp.commonSp.token = it
            loginQueryInfo(context)
        }
    } else if (mPojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(mPojo.status, mPojo.message)
    }
}
