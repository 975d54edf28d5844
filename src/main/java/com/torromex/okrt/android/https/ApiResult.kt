/*
 * Turns a BaseResponsePojo into one of four result cases. result() checks isSuccess, isException
 * and isTokenError in that order, and the first match wins. An isException response maps to Error,
 * and any other unmatched response maps to Exception with the whole response inside it.
 */
package com.torromex.okrt.android.https

import com.torromex.okrt.android.ui.base.BaseResponsePojo

sealed class ApiResult<out R>(
    var status: Int? = null, var message: String? = null
) {

    //成功
    data class Success<T>(val data: T? = null) : ApiResult<T>()

    //接口错误
    class Error(code: Int?, msg: String?) : ApiResult<Nothing>(code, msg)

    //登录失效
    class TokenError(code: Int? = 40301) : ApiResult<Nothing>(code)

    //异常
    class Exception<T>(val result: BaseResponsePojo<T>) : ApiResult<T>()

    companion object {
        fun <Result> result(result: BaseResponsePojo<Result>): ApiResult<Result> {
            return if (result.isSuccess()) {
                Success(result.data)
            } else if (result.isException()) {
                Error(result.status, result.message)
            } else if (result.isTokenError()) {
                TokenError(result.status)
            } else {
                Exception(result)
            }
        }
    }
}
