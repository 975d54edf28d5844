/*
 * Sends the whole member list in one request and sets addMembersSucc to true on success; token
 * failures and other errors are reported through state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ProjectUser
import com.torromex.okrt.android.ui.base.BaseResponsePojo

/**
 * 项目添加成员
 */
suspend fun ProjectVM.runAddProjectMembers(members: List<ProjectUser>) {
    val base: BaseResponsePojo<Any> = httpManager.service.addProjectMembers(members)
    if(base.isSuccess()) {
        addMembersSucc.value = true
    } else if(base.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(base.status, base.message)
    }
}
