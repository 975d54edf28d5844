package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.google.gson.reflect.TypeToken

/**
 * Gson 类型标记：AnnexInfoModel 集合
 */
class AnnexInfoModelCollectionTypeToken internal constructor() :
    TypeToken<Collection<out AnnexInfoModel>>() {}
