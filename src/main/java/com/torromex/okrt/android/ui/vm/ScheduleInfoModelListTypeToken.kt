package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.google.gson.reflect.TypeToken

/**
 * Gson 类型标记：ScheduleInfoModel 列表
 */
class ScheduleInfoModelListTypeToken internal constructor() :
    TypeToken<MutableList<ScheduleInfoModel>>() {}
