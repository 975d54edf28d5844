/*
 * Fetches a status-filtered page of templates, tags it with needClear and publishes it to
 * assessmentTempleteList; failures go to state.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AssessmentChoseTemple

suspend fun getAssessmentTemplete(
    pageNum: Int,
    pageSize: Int,
    status: Int,
    vm: AssessmentVm, needClear: Boolean
) {
    httpManager.service.getAssessmentTempletes(pageNum, pageSize, status).apply {
        // The status parameter shadows the response field inside apply, so the error branch uses
        // this.status to report the server's code rather than the filter value.
        when {
            isSuccess -> {
                data?.apply {
                    this.needClear = needClear
                    vm.assessmentTempleteList.value = this
                }
            }
            isTokenError -> {
                vm.state.value = ApiState.tokenError()

            }
            else -> vm.state.value = ApiState.error(this.status, message)
        }
    }

}
