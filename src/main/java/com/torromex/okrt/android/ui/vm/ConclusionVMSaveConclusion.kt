/*
 * Saves a conclusion with two dependent requests: the image string is uploaded, its download URL
 * goes into model.thumbnailAddress, then the model is saved. A failed upload sets state and
 * returns before saving. A successful save publishes the server data with the caller's type and
 * finishActivity in saveModel.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.ApiState
import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.AddConclusionModel
import com.torromex.okrt.android.pojo.SaveConclusionModel

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun ConclusionVM.saveConclusion(bitmapString: String, model: AddConclusionModel, type: Int, finishActivity: Boolean){
    // The string is sent as the content of a form part named img with file name image and type
    // image/png.
    val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("img", "image", RequestBody.create("image/png".toMediaTypeOrNull(), bitmapString)).build()

        // Lazy start means the upload begins at await, and the function suspends until it
        // finishes.
        val pendingImg = GlobalScope.async(start = CoroutineStart.LAZY) {
            httpManager.service.uploadImageBase64(multipartBody.parts)
        }
        val imgPojo = pendingImg.await()
        if (imgPojo.isSuccess) {
            imgPojo.data?.let {
                model.thumbnailAddress =  it.downloadUrl.toString()
            }
        }else {
            if (imgPojo.isTokenError) state.value=ApiState.tokenError()
            else state.value=ApiState.error(imgPojo.status,imgPojo.message)
            return
        }

    val response=httpManager.service.saveConclusion(model)
    if (response.isSuccess){
        response.data?.let {
            saveModel.value=SaveConclusionModel().apply {
                this.type = type
                this.model = it
                this.finishActivity = finishActivity
            }
        }
    }else {
        if (response.isTokenError) state.value=ApiState.tokenError()
        else state.value=ApiState.error(response.status,response.message)
    }
}
