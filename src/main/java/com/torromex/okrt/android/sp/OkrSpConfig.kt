/*
 * Creates interface proxies that all share one lazily built SPProxyImpl handler backed by
 * OkrSpHandlerImpl.
 */
package com.torromex.okrt.android.sp

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * sp代理类
 */
object OkrSpConfig {
    private var spProxy: SPProxyImpl? = null

    fun <T> getProxy(clazz: Class<T>): T {
        val kSPProxy = spProxy ?: run {
            val spInterface = OkrSpHandlerImpl()
            SPProxyImpl(spInterface).also { spProxy = it }
        }
        // Each call makes a new proxy object, but every proxy routes its methods to the same
        // cached handler.
        return Proxy.newProxyInstance(
            javaClass.classLoader,
            arrayOf(clazz),
            kSPProxy as InvocationHandler
        ) as T
    }
}
