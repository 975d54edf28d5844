/*
 * Generic wrapper for a response body, holding status, message and typed data, with checks that
 * compare the status with OkrResponseCode constants.
 */
package com.torromex.okrt.android.ui.base;

/**
 * 接口统一返回结构 {status, message, data}
 *
 * status 见 {@link OkrResponseCode}: 200 成功, 40101/40301 登录失效, 500 系统错误(网络错误)
 */
public class BaseResponsePojo<T> {

    /**
     * An Integer, not an int, so a missing status stays null, and then every check below returns
     * false.
     */
    private Integer status;

    private String message;

    private T data;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * 请求成功
     */
    public boolean isSuccess() {
        return status != null && status == OkrResponseCode.SUCCESS;
    }

    /**
     * 登录失效
     */
    public boolean isTokenError() {
        // Either of two codes counts as an expired login.
        return status != null && (status == OkrResponseCode.TOKEN_EXPIRE || status == OkrResponseCode.TOKEN_EXPIR);
    }

    /**
     * 系统错误，网络异常时 LogInterceptor 也回写 500
     */
    public boolean isException() {
        return status != null && status == OkrResponseCode.SYS_ERROR;
    }
}
