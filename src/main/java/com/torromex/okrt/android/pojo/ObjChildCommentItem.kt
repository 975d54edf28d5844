package com.torromex.okrt.android.pojo

/**
 * 评论管理
 */
data class ObjChildCommentItem(
    //业务Id
    var businessId: String? = null,
    //业务类型
    var businessType: String? = null,
    // 评论内容
    var comment: String? = null,
    //创建时间
    var createDate: String? = null,
    //创建人
    var createUserid: String? = null,
    //文件列表
    var ossFileEntityList:MutableList<AnnexInfoModel> = mutableListOf(),
    var fileCommon: String? =null,
    // 主键
    var id: String? = null,
    // okr对象id
    var objId: String? = null,
    // 父ID
    var parentId: String? = null,
    // 评论状态
    var status: Int? = 0,
    // 评论类型
    var type: Int? = 0,
    // 用户头像
    var userAvatar: String? = null,
    // 用户名
    var userName: String? = null,
    // 用户ID
    var userid: String? = null
)
