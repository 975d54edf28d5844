/*
 * Requests one page of the company project list filtered by isAdmin, sort and name and stores it
 * in projectCompanyList; token errors and other failures go to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/*
* 获取公司项目列表
* */
internal suspend fun ProjectVM.runGetCompanyProject(
    isAdmin: String, sort: String, name: String, pageNum: String
) {
    val couProject = httpManager.service.getCompanyProjectList(
        isAdmin, sort, name, pageNum, "20"
    )
    when {
        couProject.isSuccess -> {
            // Each success replaces the list with this page alone, so earlier pages are not kept.
            couProject.data?.let {
                projectCompanyList.value = it
            }
        }
        couProject.isTokenError -> state.value = ApiState.tokenError()
        else -> state.value = ApiState.error(couProject.status, couProject.message)
    }
}
