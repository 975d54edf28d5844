package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.pojo.TargetPojo
import com.google.gson.reflect.TypeToken

/**
 * Gson 类型标记：TargetPojo 集合
 */
class TargetPojoCollectionTypeToken internal constructor() :
    TypeToken<Collection<out TargetPojo>>() {}
