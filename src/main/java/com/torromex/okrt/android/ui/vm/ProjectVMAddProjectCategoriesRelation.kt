/*
 * Links the given ids to one category in a single request; success only sets updateSucc to true,
 * while token failures and other errors go to state as separate cases.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddProjectCategoriesRelation
import com.torromex.okrt.android.ui.base.BaseResponsePojo

/**
 * 添加项目分类关系
 */
suspend fun ProjectVM.runAddProjectCategoriesRelation(categoriesId: String, idList: MutableList<String>) {
    val model = AddProjectCategoriesRelation(categoriesId, idList)
    val base: BaseResponsePojo<Any> = httpManager.service.addProjectCategoriesRelation(model)
    if(base.isSuccess()) {
        updateSucc.value = true
    } else if(base.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(base.status, base.message)
    }
}
