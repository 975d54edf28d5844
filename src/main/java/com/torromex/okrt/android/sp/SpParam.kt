package com.torromex.okrt.android.sp

/**
 * sp参数注解
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class SpParam(val name: String)
