package com.torromex.okrt.android.pojo

/**
 * Every field defaults to an empty string yet still accepts null.
 */
data class TaskFollowedMembers(

    var id : String ?= "", //关注id
    var userId : String ?= "", //用户id
    var createUserId : String ?= "", //成员id
    var avatar : String ?= "", //头像
    var name : String ?= "", //名称
    var companyId : String ?= "" //企业id

)
