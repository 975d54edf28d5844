package com.torromex.okrt.android.sp

/**
 * SharedPreferences Key 注解
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class SpKey(val key: String, val isUserKey: Boolean = false)
