/*
 * Registers a user and creates a company in one request. On success it publishes the returned
 * model and stores its Authorization value through UtileUseKt.updataToken. Failures go to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.RegisterAndCreateCompany
import com.torromex.okrt.android.util.UtileUseKt

/**
 * Desc:注册并建立公司
 */
suspend fun LoginVM.registerNameCompanyRequest(model:RegisterAndCreateCompany) {
    val mPojo = httpManager.service.registerNameCompany(model)
    if (mPojo.isSuccess) {
        mPojo.data?.let {
            registerCompanyModel.value = it
            // This runs only when the response carries data, so no token is stored for a success
            // without data.
            UtileUseKt.updataToken(it.Authorization)
        }
    } else if (mPojo.isTokenError) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(mPojo.status, mPojo.message)
    }
}
