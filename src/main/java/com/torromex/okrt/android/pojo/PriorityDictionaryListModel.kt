package com.torromex.okrt.android.pojo

/**
 * 优先级字典实体
 */
data class PriorityDictionaryListModel(
    var id:String = "",
    var orderNum: Int = 0, //排序
    var colour: String = "",  //标签颜色
    var value: String = "", //标签值
)
