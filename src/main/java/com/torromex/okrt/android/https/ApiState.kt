/*
 * Turns request outcomes into shared State enum values, and handleDefaultState reacts to each one.
 * Loading and commit states show or hide the BaseActivity dialog. A token error clears the stored
 * tokens and opens the login screen. An error goes to the caller's block or, if there is none,
 * becomes a toast.
 */
package com.torromex.okrt.android.https

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.sp.OkrCommonSp
import com.torromex.okrt.android.ui.base.BaseActivity
import com.torromex.okrt.android.ui.login.ActivityRegisterAndLogin

/**
 * 所有接口请求网络数据的捕捉处理类，这里统一处理
 *
 */
object ApiState {

    fun error(status: Int? = null, message: String? = null): State {
        // ERROR is a single enum instance, so each call overwrites the status and message that
        // every holder of State.ERROR sees. Read them before the next error() call.
        return State.ERROR.apply {
            this.status = status
            this.message = message
        }
    }

    fun tokenError(): State {
        return State.TOKEN_ERROR
    }

    fun showLoading(): State {
        return State.SHOW_LOADING
    }

    fun hideLoading(): State {
        return State.HIDE_LOADING
    }

    enum class State(var status: Int? = null, var message: String? = null) {
        SHOW_LOADING(1, "正在加载..."), //加载dialog

        HIDE_LOADING(2, "加载完成"), //关闭dialog

        ERROR(3, "接口错误信息"), //接口错误

        TOKEN_ERROR(4, "登录失效"), //登录失效

        SHOW_COMMIT(5, "正在提交..."), //上传加载dialog

        HIDE_COMMIT(6, ""), //关闭上传dialog
    }

    /**
     * 统一处理常规没处理的异常事件，正常返回内部处理
     *
     */
    fun handleDefaultState(
            context: Context,
            state: State,
            tokenErrorCallback: (() -> Unit)? = null,
            errorStateBlock: ((status: Int?, message: String) -> Unit)? = null
    ) {
        when (state) {
            State.SHOW_LOADING,
            State.SHOW_COMMIT -> (context as? BaseActivity)?.showLoading()
            State.HIDE_LOADING,
            State.HIDE_COMMIT -> (context as? BaseActivity)?.hideLoading()
            State.TOKEN_ERROR -> {
                // The in-memory token and the stored token are both cleared before the login
                // screen starts.
                MyApplication.getInstance().token = ""
                OkrCommonSp.commonSp.token = ""
                context.startActivity(Intent(context, ActivityRegisterAndLogin::class.java))
                tokenErrorCallback?.invoke()
            }
            State.ERROR -> {
                if (state.status == 54003 || state.status == 54002) return//这两个接口错误不处理，外部处理就好了
                // A null message ends handling with no toast and no callback.
                val message = state.message ?: return
                errorStateBlock?.invoke(state.status, message) ?: ToastUtils.showShort(message)
            }
        }
    }
}
