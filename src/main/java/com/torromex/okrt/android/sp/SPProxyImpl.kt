/*
 * Routes calls on a dynamic proxy interface to SharedPreferences storage. A successfully parsed
 * SPMethod is cached per Method and run against the shared SPStorage. Errors are logged and
 * swallowed.
 */
package com.torromex.okrt.android.sp

import com.torromex.okrt.android.util.OkrLogger
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

internal class SPProxyImpl(private val spStorage: SPStorage) : InvocationHandler {
    private val spMethodCache = mutableMapOf<Method, SPMethod>()

    override fun invoke(proxy: Any?, method: Method, args: Array<out Any>?): Any? {
        // Methods declared on Any, such as equals, hashCode and toString, run on the handler
        // itself rather than on storage.
        if (method.declaringClass == Any::class.java) {
            return method.invoke(this, *(args ?: emptyArray()))
        }
        var result: Any? = null
        try {
            val spMethod = spMethodCache[method] ?: SPMethod.parse(method)?.also {
                spMethodCache[method] = it
            }
            result = spMethod?.invoke(spStorage, args)
        } catch (e: Exception) {
            OkrLogger.e("SPProxyImpl:  method parse error: ${e.message}")
            e.printStackTrace()
        }
        // Returning null for a primitive return type from a proxy handler throws, so a null
        // result, a failed parse or an exception becomes false, 0, 0L, 0f or an empty string.
        return result ?: handleDefaultInvoke(method)
    }

    private fun handleDefaultInvoke(method: Method): Any? {
        return when (method.returnType) {
            Boolean::class.javaPrimitiveType -> false
            Float::class.javaPrimitiveType -> 0f
            Long::class.javaPrimitiveType -> 0L
            Int::class.javaPrimitiveType -> 0
            String::class.java -> ""
            else -> null
        }
    }
}
