/*
 * Turns untyped get and put requests into calls on typed accessors that subclasses implement.
 * getObject and putObject compare the requested Class with the boxed and primitive forms of
 * Boolean, Float, Long and Int, then with String, and hand every other type to getOther or
 * putOther. Each typed call goes through tryCase, so a value whose runtime class does not match is
 * replaced by a zero-like fallback.
 */
package com.torromex.okrt.android.sp

/**
 * Sp的统一父类
 * 此类可写较少的代码，达到存取的任意数据
 */

abstract class BaseSPStorage: SPStorage {
    /**
     * Exceptions from the typed getters are printed and swallowed, and result then still holds
     * defaultValue. Example: a Boolean key read with defaultValue null calls getBoolean(key,
     * false).
     */
    override fun getObject(key: String, defaultValue: Any?, type: Class<*>): Any? {
        var result = defaultValue
        try {
            when {
                type == Boolean::class.javaObjectType || type == Boolean::class.javaPrimitiveType -> result =
                    getBoolean(key, tryCase(defaultValue, false))
                type == Float::class.javaObjectType || type == Float::class.javaPrimitiveType -> result =
                    getFloat(key, tryCase(defaultValue, 0F))
                type == Long::class.javaObjectType || type == Long::class.javaPrimitiveType -> result =
                    getLong(key, tryCase(defaultValue, 0L))
                type == Int::class.javaObjectType || type == Int::class.javaPrimitiveType -> result =
                    getInt(key, tryCase(defaultValue, 0))
                type == String::class.java -> result = getString(key, tryCase(defaultValue, ""))
                else -> result = getOther(key, defaultValue, type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Unlike getObject, nothing is caught here, so a failing typed setter throws to the caller. A
     * value of the wrong class is stored as the fallback: putObject(k, 5L, Int::class.java) stores
     * 0.
     */
    override fun putObject(key: String, obj: Any?, valueType: Class<*>) {
        when {
            valueType == Boolean::class.javaObjectType || valueType == Boolean::class.javaPrimitiveType -> putBoolean(
                key,
                tryCase(obj, false)
            )
            valueType == Float::class.javaObjectType || valueType == Float::class.javaPrimitiveType -> putFloat(
                key,
                tryCase(obj, 0F)
            )
            valueType == Long::class.javaObjectType || valueType == Long::class.javaPrimitiveType -> putLong(
                key,
                tryCase(obj, 0L)
            )
            valueType == Int::class.javaObjectType || valueType == Int::class.javaPrimitiveType -> putInt(
                key,
                tryCase(obj, 0)
            )
            valueType == String::class.java -> putString(key, tryCase(obj, ""))
            else -> putOther(key, obj, valueType)
        }
    }

    // 仅当对象的类型正好是T时才使用该对象，否则返回failValue
    private inline fun <reified T : Any> tryCase(obj: Any?, failValue: T): T {
        // Matching uses the exact runtime class, so subclasses and numeric widening are rejected.
        // A null obj always yields failValue.
        return when {
            obj != null && obj::class.java == T::class.java -> obj as T
            else -> failValue
        }
    }

    /**
     * getObject passes its already-checked default through these, so the value returned for a
     * missing key is decided by the subclass.
     */
    abstract fun getBoolean(key: String, defaultValue: Boolean): Boolean
    abstract fun getFloat(key: String, defaultValue: Float): Float
    abstract fun getLong(key: String, defaultValue: Long): Long
    abstract fun getInt(key: String, defaultValue: Int): Int
    abstract fun getString(key: String, defaultValue: String): String
    abstract fun getOther(key: String, defaultValue: Any?, type: Class<*>): Any?

    abstract fun putBoolean(key: String, value: Boolean)
    abstract fun putFloat(key: String, value: Float)
    abstract fun putLong(key: String, value: Long)
    abstract fun putInt(key: String, value: Int)
    abstract fun putString(key: String, value: String)
    abstract fun putOther(key: String, obj: Any?, valueType: Class<*>)
}
