/*
 * Queries company users by name and search type and publishes the returned list to
 * assessmentPeoples; a failed call sets state instead.
 */
package com.torromex.okrt.android.ui.main.assessment

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.CompanyPeopleBean

suspend fun AssessmentVm.runAssessmentPeopleList(name: String, searchType: String) {
    val response = httpManager.service.queryCompanyUser(name, searchType)
    when {
        response.isSuccess -> {
            // A null payload is skipped, leaving assessmentPeoples at its previous value rather
            // than clearing it.
            val data = response.data as MutableList<CompanyPeopleBean>?
            if (null != data) {
                assessmentPeoples.value = data
            }
        }
        response.isTokenError -> {
            state.value = ApiState.tokenError()
        }
        else -> {
            // Any failure other than a token error carries the server's status and message.
            state.value = ApiState.error(response.status, response.message)
        }
    }
}
