/*
 * Asks the server to leave the company described by bean. Success sets loginOutCompany to true,
 * and failures go to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.QuitCompanyData

/**
 * Desc:退出公司
 */

suspend fun LoginVM.quitCompanyRequest(bean: QuitCompanyData) {
    val mPojo = httpManager.service.quitCompany(bean)
    if (mPojo.isSuccess) {
        loginOutCompany.value = true
    } else if (mPojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(mPojo.status, mPojo.message)
    }
}
