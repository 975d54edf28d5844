/*
 * Turns a reflected interface method into an SPMethod subtype that a proxy can run against an
 * SPStorage. parse reads the method's SpKey and the per-argument SpParam, SpValue and SpDefault
 * annotations, then picks a get or a put variant. At call time, getSPKey fills the key template
 * from the arguments, and invoke performs the access.
 */
package com.torromex.okrt.android.sp

import com.torromex.okrt.android.application.MyApplication

import java.lang.reflect.Method

/**
 * 方法的解析
 */
sealed class SPMethod(
    private val spKey: SpKey,
    private val spParamMap: Map<String, Int>
) {
    companion object {
        /**
         * Only the first SpKey on the method is used, and a method without one yields null. For
         * each parameter only its first recognised annotation counts. If several parameters carry
         * SpValue or SpDefault, the last one wins.
         */
        fun parse(method: Method): SPMethod? {
            method.annotations.forEach {
                if (it is SpKey) {
                    //获取方法上的SpKey注解
                    val spParamMap = mutableMapOf<String, Int>()
                    var putValueIndex: Pair<SpValue, Int>? = null
                    var defaultIndex: Pair<SpDefault, Int>? = null

                    method.parameterAnnotations.forEachIndexed { index, annotationArray ->
                        for (annotation in annotationArray) {
                            when (annotation) {
                                is SpValue -> {
                                    putValueIndex = annotation to index
                                    break
                                }

                                is SpDefault -> {
                                    defaultIndex = annotation to index
                                    break
                                }

                                is SpParam -> {
                                    spParamMap[annotation.name] = index
                                    break
                                }
                            }
                        }
                    }
                    // The rules apply in order. An explicit SpValue forces a write. Otherwise any
                    // non-void return is a read. A void method with exactly one parameter is a
                    // write of argument 0, whether or not its name starts with set.
                    return when {
                        putValueIndex != null -> SPMethodPut(
                            it,
                            spParamMap,
                            putValueIndex!!.second,
                            method.parameterTypes[putValueIndex!!.second]
                        )

                        method.returnType != Void.TYPE -> SPMethodGet(
                            it,
                            spParamMap,
                            defaultIndex,
                            method.returnType
                        )

                        method.name.startsWith("set")
                                && method.parameterTypes.size == 1 -> SPMethodPut(
                            it,
                            spParamMap,
                            0,
                            method.parameterTypes[0]
                        )

                        method.parameterTypes.size == 1
                                && method.returnType == Void.TYPE -> SPMethodPut(
                            it,
                            spParamMap,
                            0,
                            method.parameterTypes[0]
                        )

                        else -> null
                    }

                }
            }
            return null
        }
    }

    /**
     * Example: template "satisfactionModel_{userId}" with userId "7" gives "satisfactionModel_7".
     * A null argument leaves its placeholder untouched. With isUserKey set, the current token is
     * appended after an underscore.
     */
    protected fun getSPKey(args: Array<out Any?>?): String {
        var key = spKey.key
        if (spParamMap.isNotEmpty()) {
            spParamMap.forEach {
                val value = args?.getOrNull(it.value)
                if (value != null) {
                    key = key.replace("{${it.key}}", value.toString())
                }
            }
        }
        if (spKey.isUserKey) {
            key = "${key}_${MyApplication.getInstance().getToken()}"
        }
        return key
    }

    /**
     * 代理拦截到方法调用后执行具体的存取
     */
    abstract fun invoke(spStorage: SPStorage, args: Array<out Any?>?): Any?

}
