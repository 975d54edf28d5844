/*
 * Creates a milepost from the given model in one request and sets updateSucc on success, the same
 * flag runAddProjectCategoriesRelation sets, so that flag alone does not show which call
 * succeeded.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.MilepostListModel
import com.torromex.okrt.android.ui.base.BaseResponsePojo

/**
 * 创建项目里程
 */
suspend fun ProjectVM.runAddProjectMilepost(model: MilepostListModel) {
    val base: BaseResponsePojo<Any> = httpManager.service.addProjectMilepost(model)
    if(base.isSuccess()) {
        updateSucc.value = true
    } else if(base.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(base.status, base.message)
    }
}
