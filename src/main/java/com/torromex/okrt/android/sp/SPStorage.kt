package com.torromex.okrt.android.sp

/**
 * SharedPreferences 存储接口抽象
 */
interface SPStorage {
    fun putObject(key: String, obj: Any?, valueType: Class<*>)

    /**
     * The return type is non-null, so an absent key must still produce a value.
     */
    fun getObject(key: String, defaultValue: Any?, type: Class<*>): Any

    fun removeObject(key: String)
}
