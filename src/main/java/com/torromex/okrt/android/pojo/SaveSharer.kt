package com.torromex.okrt.android.pojo

//日程分享用户关联
data class SaveSharer(
    var objId: String? = "",
    //被分享人
    var userIdList: List<String>
)
