package com.torromex.okrt.android.ui.vm

import com.google.gson.reflect.TypeToken

/**
 * Gson 类型标记：字符串集合
 */
class StringCollectionTypeToken internal constructor() :
    TypeToken<Collection<out String>>() {}
