/*
 * Fetches one page of assessment participants, passing paging, process type and score sort through
 * unchanged, and publishes the page to asseseementpublicdetailsbean; failures go to state.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AsseseementPublicDetailsBean

suspend fun getAssessmentPeopleList(
    performanceId: String,
    pageNum: Int,
    pageSize: Int,
    performanceProcessType: Int,
    scoreSort: Int,
    vm: AssessmentVm,
    needClear: Boolean
) {
    httpManager.service.getAssessmentPeopleList(performanceId, pageNum, pageSize, performanceProcessType, scoreSort).apply {
        when {
            isSuccess -> {
                // A successful response with null data publishes nothing.
                data?.apply {
                    // The flag is stamped onto the page itself, so whoever reads the published
                    // value gets it together with the data it belongs to.
                    this.needClear = needClear
                    vm.asseseementpublicdetailsbean.value=this
                }
            }
            isTokenError -> {
                vm.state.value = ApiState.tokenError()

            }
            else -> vm.state.value = ApiState.error(status, message)
        }
    }

}
