/*
 * OkHttp interceptor that stamps every request with User-Agent, Authorization, Content-Type and
 * Client-Version headers. It throws an IOException when the connectivity check fails, and
 * otherwise rewrites the response. The token and the device string are cached in fields and
 * refilled from OkrCommonSp or MyApplication only while empty, so one instance reuses them across
 * calls.
 */
package com.torromex.okrt.android.ui.login.fregment

import android.text.TextUtils
import android.util.Log
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.sp.OkrCommonSp
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class ErrorHandlingInterceptor : Interceptor {

    private val TAG = "okhttp"

    private var deviceInfo: String = ""
    /**
     * Read once at construction; if it is empty, intercept falls back to the value stored in
     * OkrCommonSp and keeps it.
     */
    var token = MyApplication.getInstance().getToken()

    override fun intercept(chain: Interceptor.Chain): Response {
        if (TextUtils.isEmpty(token)) { //当内存中token为空
            token = OkrCommonSp.commonSp.token
        }
        if (TextUtils.isEmpty(deviceInfo)) {
            deviceInfo = MyApplication.getInstance().getDeviceStr()
        }
        val builder = chain.request().newBuilder()
        builder.addHeader("User-Agent", deviceInfo)
            .addHeader("Authorization", token) //权限令牌
            .addHeader("Content-Type", "application/json;charset=UTF-8")
            .addHeader("Client-Version", "1.0.9")
        val request = builder.build()
        // This runs before proceed, so nothing has been sent when it throws.
        if (!isInternetAvailable()){
            throw IOException()
        }
        val response = chain.proceed(request)
        val t1 = System.nanoTime()
        val t2 = System.nanoTime()
        val mediaType = response.body!!.contentType()
        // A server error is turned into a 200 response carrying an error JSON body
        if (response.code == 500) {
            Log.i(TAG, "网络错误状态码 " + response.code + "        " + request.url)
            response.close()
            // The original response is closed and its code replaced with 200, so callers parse
            // this error JSON like any other reply; the media type read earlier is reused.
            return response.newBuilder().code(200).body(
                ResponseBody.create(
                    mediaType,
                    "{\"status\":500,\"message\":\"网络错误\",\"data\":null}"
                )
            ).build()
        }
        // Any other response has its body read fully into a string and wrapped in a new body. The
        // returned response therefore stays readable even though the original stream is consumed.
        return response.newBuilder()
            .body(
                ResponseBody.create(mediaType, response.body!!.string())
            )
            .build()
    }

}
