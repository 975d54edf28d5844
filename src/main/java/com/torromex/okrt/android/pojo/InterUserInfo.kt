package com.torromex.okrt.android.pojo

/**
 * 公司邀请人员数据转换
 */
data class InterUserInfo(
    var id: String?,
    var url: String?,
    var identifying: String?,
    var companyId: String?,
    var departId: String?,
    /** 用户id **/
    var userId: String?,
    var cycleId: String?,
    var permission: String?,
    /** 用户昵称 **/
    var userName: String?,
    /** 公司名称 **/
    var companyName: String?,
    var isExist: Int?,
    var isFull: Int?,
    var inputName:String?=""
)
