/*
 * Holds integer response codes as public constants for comparison. Each code's meaning comes from
 * the Chinese comment above it, and codes without a comment sit beside the group they follow.
 */
package com.torromex.okrt.android.ui.base;

public class OkrResponseCode {

    /**
     * 成功
     */
    public static final int SUCCESS = 200;

    /**
     * 系统错误
     */
    public static final int SYS_ERROR = 500;

    /**
     * 参数过期
     */
    public static final int PARAM_EXPIRE = 30101;
    /**
     * PARAM_EXPIR is a second code listed under the same comment as PARAM_EXPIRE.
     */
    public static final int PARAM_EXPIR = 30102;

    /**
     * token过期
     */
    public static final int TOKEN_EXPIRE = 40101;
    /**
     * TOKEN_EXPIR is a second code listed under the same comment as TOKEN_EXPIRE.
     */
    public static final int TOKEN_EXPIR = 40301;

    /**
     * 加入被拒绝
     */
    public static final int JOIN_REFUSE = 52017;
    /**
     * 加入已结束
     */
    public static final int JOIN_OVER = 52012;

    /**
     * JOIN_PENDING is grouped with the join codes but has no comment of its own.
     */
    public static final int JOIN_PENDING = 52016;


    /**
     *  无权限
     */
    public static final int NO_PRIMISS = 71000;


    /**
     * CHILD_UNDONE has no comment and sits after NO_PRIMISS.
     */
    public static final int CHILD_UNDONE = 71001;

}
