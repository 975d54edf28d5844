/*
 * Backs BaseSPStorage with an SPHandle opened on the fixed file name SP_OKR_EXPRESS_NAME.
 * checkInit creates the handle on demand, and only getObject, putObject and removeObject call it,
 * so those are the entry points. The typed accessors just forward to the handle. While the handle
 * is null, they return the default or do nothing.
 */
package com.torromex.okrt.android.sp

import android.content.Context

import java.io.Serializable

/**
 * 统一的sharedPreference子类
 */
class OkrSpHandlerImpl : BaseSPStorage() {
    private var spHandler: SPHandle? = null

    companion object {
        const val SP_OKR_EXPRESS_NAME = "OKR_Android"
    }

    /**
     * Checks for null only before taking the lock, not inside it. If neither the argument nor
     * OkrAppContext supplies a context, spHandler stays null and the next call tries again.
     */
    private fun checkInit(context: Context? = null) {
        if (spHandler == null) {
            synchronized(this) {
                val appContext: Context? = context ?: OkrAppContext.context
                if (appContext != null) {
                    spHandler = SPHandle.newInstance(appContext, SP_OKR_EXPRESS_NAME)
                }
            }
        }
    }

    override fun putObject(key: String, obj: Any?, valueType: Class<*>) {
        checkInit()
        super.putObject(key, obj, valueType)
    }

    override fun getObject(key: String, defaultValue: Any?, type: Class<*>): Any? {
        checkInit()
        return super.getObject(key, defaultValue, type)
    }

    override fun removeObject(key: String) {
        checkInit()
        spHandler?.remove(key)
    }

    override fun putBoolean(key: String, value: Boolean) {
        spHandler?.putBoolean(key, value)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return spHandler?.getBoolean(key, defaultValue) ?: defaultValue
    }

    override fun putInt(key: String, value: Int) {
        spHandler?.putInt(key, value)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return spHandler?.getInt(key, defaultValue) ?: defaultValue
    }

    override fun putFloat(key: String, value: Float) {
        spHandler?.putFloat(key, value)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return spHandler?.getFloat(key, defaultValue) ?: defaultValue
    }

    override fun putLong(key: String, value: Long) {
        spHandler?.putLong(key, value)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return spHandler?.getLong(key, defaultValue) ?: defaultValue
    }

    override fun putString(key: String, value: String) {
        spHandler?.putString(key, value)
    }

    override fun getString(key: String, defaultValue: String): String {
        return spHandler?.getString(key, defaultValue) ?: defaultValue
    }

    /**
     * Only non-null Serializable values are written, through saveOAuth. Anything else, including
     * null, is dropped without an error.
     */
    override fun putOther(key: String, obj: Any?, valueType: Class<*>) {
        if (obj != null && obj is Serializable) {
            spHandler?.saveOAuth(key, obj)
        }
    }

    /**
     * Reads back only when the requested type is exactly Serializable. Any other type, including a
     * concrete Serializable class, yields null.
     */
    override fun getOther(key: String, defaultValue: Any?, type: Class<*>): Any? {
        return if (type == Serializable::class.java) {
            spHandler?.readOAuth(key)
        } else null
    }

}
