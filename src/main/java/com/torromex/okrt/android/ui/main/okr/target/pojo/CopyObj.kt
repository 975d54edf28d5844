/*
 * Builds a CopyObj from the objective id, cycle info id and containTask flag, sends it, and
 * reports back through the view model: returned data goes to copyResult, a token failure and any
 * other failure go to state.
 */
package com.torromex.okrt.android.ui.main.okr.target.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.OkrVm

/**
 * 复制目标到xx 参数
 */
data class CopyObj(
    var id: String? = null,  //目标id
    var cycleInfoId: String? = null,
    var containTask: Int? = 0  //1为复制子目标也 0为否
)

suspend fun OkrVm.copyObjRequest(
    objId: String,
    cycleInfoId: String?,
    containTask: Int
) {
    val copyObj = CopyObj(
        objId,
        cycleInfoId,
        containTask
    )

    val response = httpManager.service.copyObj(copyObj)
    if (response.isSuccess()) {
        // A success with null data sets nothing, so observers see no update.
        response.data?.let {
            copyResult.value = it
        }
    } else if (response.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(response.status, response.message)
    }
}
