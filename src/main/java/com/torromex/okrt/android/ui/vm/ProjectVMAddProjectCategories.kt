/*
 * Creates a project category from a name that may be null and publishes the server's returned
 * category in projectCategoriesListModel, with token failures and other errors going to state.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.ProjectCategoriesListModel
import com.torromex.okrt.android.ui.base.BaseResponsePojo

/**
 * 添加项目项目分类
 */
suspend fun ProjectVM.runAddProjectCategories(name: String?) {
    val model = ProjectCategoriesListModel(name = name)
    val base: BaseResponsePojo<ProjectCategoriesListModel> = httpManager.service.addProjectCategories(model)
    if(base.isSuccess()) {
        val m = base.getData()
        // A successful reply with no data changes nothing, and no error is posted either.
        if(null != m) {
            projectCategoriesListModel.value = m
        }
    } else if(base.isTokenError()) {
        state.value = ApiState.tokenError()
    } else {
        state.value = ApiState.error(base.status, base.message)
    }
}
