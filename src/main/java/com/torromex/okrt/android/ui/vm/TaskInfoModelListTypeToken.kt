package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.pojo.TaskInfoModel
import com.google.gson.reflect.TypeToken

/**
 * Gson 类型标记：TaskInfoModel 列表
 */
class TaskInfoModelListTypeToken internal constructor() :
    TypeToken<MutableList<TaskInfoModel>>() {}
