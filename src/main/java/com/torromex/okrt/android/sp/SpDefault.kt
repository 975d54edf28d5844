package com.torromex.okrt.android.sp

/**
 * sp默认值注解
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class SpDefault
