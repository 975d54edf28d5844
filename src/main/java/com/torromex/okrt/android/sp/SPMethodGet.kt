/*
 * Reads one stored value for a proxied getter: it resolves the key from the call arguments, uses
 * the argument marked by spDefault as the default, and asks SPStorage for returnType.
 */
package com.torromex.okrt.android.sp

/**
 * SharedPreferences 方法的 Get 实现
 *
 */
internal class SPMethodGet(
    spKey: SpKey,
    spParamMap: Map<String, Int>,
    private val spDefault: Pair<SpDefault, Int>? = null,
    private val returnType: Class<*>
) : SPMethod(spKey, spParamMap) {
    override fun invoke(spStorage: SPStorage, args: Array<out Any?>?): Any? {
        val key = getSPKey(args)
        // Without a default parameter the index is -1, and getOrNull turns that into a null
        // default instead of throwing.
        val defaultIndex = spDefault?.second ?: -1
        val defaultValue = args?.getOrNull(defaultIndex)
        return spStorage.getObject(key, defaultValue, returnType)
    }
}
