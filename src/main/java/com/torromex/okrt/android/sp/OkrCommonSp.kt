/*
 * Holds the single proxy for OkrCommonSpInterface, built lazily on first access.
 */
package com.torromex.okrt.android.sp

/**
 * 频繁会使用到的sp
 * 将其抽离出来
 */
object OkrCommonSp {
    val commonSp: OkrCommonSpInterface by lazy {
        OkrSpConfig.getProxy(OkrCommonSpInterface::class.java)
    }
}
