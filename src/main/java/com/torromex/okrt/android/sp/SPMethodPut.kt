/*
 * Writes one value for a proxied setter: it takes the argument at valueIndex, resolves the key
 * from the arguments, stores it as valueType, and always returns null.
 */
package com.torromex.okrt.android.sp

/**
 *  SharedPreferences 方法的 Put 实现
 *
 */
internal class SPMethodPut(
    spKey: SpKey,
    spParamMap: Map<String, Int>,
    private val valueIndex: Int,
    private val valueType: Class<*>
) :
    SPMethod(spKey, spParamMap) {

    override fun invoke(spStorage: SPStorage, args: Array<out Any?>?): Any? {
        val value = args?.getOrNull(valueIndex)
        val key = getSPKey(args)
        spStorage.putObject(key, value, valueType)
        return null
    }
}
