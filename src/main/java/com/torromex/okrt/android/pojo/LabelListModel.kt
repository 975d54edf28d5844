package com.torromex.okrt.android.pojo

/**
 * 标签搜索标签数据类
 */
data class LabelListModel(
     var id: String ="" ,
     var name : String ="" ,
     var colour : String =""
)
