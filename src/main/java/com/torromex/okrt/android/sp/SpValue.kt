package com.torromex.okrt.android.sp

/**
 * sp值传参注解
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class SpValue
