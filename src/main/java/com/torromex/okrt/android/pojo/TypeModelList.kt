/*
 * Loads one page of the type model list for the given type and page number into typeModelList, and
 * reports token and other failures through state.
 */
package com.torromex.okrt.android.pojo

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.ui.vm.ProjectVM

suspend fun ProjectVM.runGetTypeModelList(type: String,pageNum: String) {
    // The page number stays a string, and the third argument is fixed at "20" for every call.
    val myproject = httpManager.service.getTypeModelList(type,pageNum,"20")
    if (myproject.isSuccess()) {
        val data=myproject.data
        // Null data on success is ignored, so typeModelList keeps whatever it held before.
        if(data!=null)typeModelList.value = data
    } else when {
        myproject.isTokenError() -> {
            state.value = ApiState.tokenError()
        }
        else -> {
            state.value = ApiState.error(myproject.status, myproject.message)
        }
    }

}
