/*
 * Loads archived projects filtered by isAdmin, sort and name and publishes them on
 * projectPersonalList; token errors and other failures go to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager

/*
* 归档项目列表
* */
internal suspend fun ProjectVM.runGetArchiveProjectList(isAdmin: String, sort: String, name: String) {
    val archiveProjectList = httpManager.service.getArchiveProjectList(isAdmin, sort, name)
    when {
        archiveProjectList.isSuccess -> {
            // Null data on success keeps whatever projectPersonalList already holds, so the
            // previous result stays visible.
            archiveProjectList.data?.let {
                projectPersonalList.value = it
            }
        }
        archiveProjectList.isTokenError -> state.value = ApiState.tokenError()
        else -> state.value = ApiState.error(archiveProjectList.status, archiveProjectList.message)
    }
}
