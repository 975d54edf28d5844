/*
 * Sends the caller-built query map to getMeAssessmentList, tags the returned data with needClear
 * and publishes it to myAssementList; failures go to state.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AssessmentDataBean

suspend fun getMeAssessmentList(map: MutableMap<String, Any?>, vm: AssessmentVm, needClear: Boolean) {
    // The map is passed as is, so every filter and paging key is up to the caller.
    httpManager.service.getMeAssessmentList(map).apply {
        when {
            isSuccess -> {
                data?.apply {
                    this.needClear = needClear
                    vm.myAssementList.value = this
                }
            }
            isTokenError -> {
                vm.state.value = ApiState.tokenError()

            }
            else -> vm.state.value = ApiState.error(status, message)
        }
    }

}
