/*
 * Wraps the per-KR weight list in an UpdateWPRequestModel and sends it with objId in one request.
 * The outcome goes to updateSucc or state, as in the other update requests.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.UpdateWPRequestModel
import com.torromex.okrt.android.pojo.UpdateWeightBody

/*
* 权重回填
* */
suspend fun OkrVm.updateWeight(list: MutableList<UpdateWeightBody>, objId: String) {

    val model = UpdateWPRequestModel()
    model.keyresultsList = list

    val pojo = httpManager.service.updateWeight(objId, model)
    if (pojo.isSuccess()) {
        updateSucc.value = true
    } else if (pojo.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        // Status is passed by position as ApiState.error's first parameter, while message is
        // named.
        state.value = ApiState.error(pojo.status, message = pojo.message)
    }
}
