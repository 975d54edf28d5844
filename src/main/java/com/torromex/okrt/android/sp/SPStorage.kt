/*
 * Abstracts the key-value store that proxied get and put methods read and write.
 */
package com.torromex.okrt.android.sp

/**
 * SharedPreferences 存储接口抽象
 */
interface SPStorage {
    fun putObject(key: String, obj: Any?, valueType: Class<*>)

    fun getObject(key: String, defaultValue: Any?, type: Class<*>): Any?

    fun removeObject(key: String)
}
