/*
 * Sends a new process entry, with the position turned into a string, and reports success by
 * setting updateProcessSucc to true; a token failure or any other error is written to state
 * instead.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddProcessModel
import com.torromex.okrt.android.ui.base.BaseResponsePojo

/**
 * 添加项目流程状态
 */
suspend fun ProjectVM.runAddProcessModel(posi: Int, processName: String, projectId: String) {
    val model = AddProcessModel(posi.toString(), processName, projectId)
    val base: BaseResponsePojo<Any> = httpManager.service.addProcessModel(model)
    if(base.isSuccess()) {
        updateProcessSucc.value = true
    } else if(base.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(base.status, base.message)
    }
}
