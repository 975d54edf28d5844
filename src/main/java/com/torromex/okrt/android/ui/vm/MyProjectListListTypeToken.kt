package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.pojo.MyProjectList
import com.google.gson.reflect.TypeToken

/**
 * Gson 类型标记：MyProjectList 列表
 */
class MyProjectListListTypeToken internal constructor() :
    TypeToken<MutableList<MyProjectList>>() {}
