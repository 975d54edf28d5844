package com.torromex.okrt.android.pojo

/**
 * 自定义底部tab
 */

data class BottomMenu(
    var bottomMenuId:String,
    var bottomMenuName:String,
    var menuKey:String,
    var createUserid:String,
    var companyId:String,
    var defaultBottom:Int?,
    var type:Int?,
    var defaultCount:Int?,
    var isMust:Int?,
    var order:Int?

)
