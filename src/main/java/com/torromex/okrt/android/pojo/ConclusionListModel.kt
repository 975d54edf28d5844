/*
 * Holds one summary record: creator, template and own IDs, dates, status code and receivers.
 */
package com.torromex.okrt.android.pojo

/**
 * Most fields have no default and must be supplied; fieldValueList holds untyped Any entries.
 */
data class ConclusionListModel(
    var createUserid:String =  "",
    var createUser:CreateUser,
    var summarizeTemplateId:String ,//绑定总结模版ID
    var id:String ,//总结主键ID
    var thumbnailAddress:String? ,//封面图片地址
    var submitDate:String? ,//提交（超期）日期
    var createDate:String?,//创建日期
    var summarizeStatus:Int ,//总结状态：0：未提交 1：已提交 2：超期提交
    var title:String? ,//总结标题
    var summarizeReceiverUser:SummarizeReceiverUser?,//总结接收者
    var fieldValueList: MutableList<Any>,
    var summarizeReceiverUserList: MutableList<SummarizeReceiverUserList>? =  arrayListOf()
)
