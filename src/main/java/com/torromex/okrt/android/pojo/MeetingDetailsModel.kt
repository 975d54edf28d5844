package com.torromex.okrt.android.pojo

/**
 * versionType is the only parameter without a default, so every constructor call must pass it,
 * even as null. Each instance gets its own empty attendUserList, but copy() shares that list.
 * equals and hashCode read every var, so changing a field breaks hash lookups.
 */
data class MeetingDetailsModel(
    var meetingInfoId: String? = "",//会议主键
    var name: String? = "",//会议名称
    var meetingId: String? = "",//联动meetingId
    var meetingSetId: String? = "",//会议设置
    var type: Int? = 0,//1.不提醒 2.月末提醒 3.季末提醒 4.组织初始化  5.会议提醒 6.即时会议 7.OKR评分 8.评分设置 9.对齐 10.对焦
    var isOkrTalk: Int? = 0,//是否启动一键问诊 ,1是：0否
    var versionType: Int?,//所属版本
    var startDate: String? = "",//开始日期
    var endDate: String? = "",//截止日期
    var status: String? = "",//会议状态
    var isSkip: Int? = 0,//是否跳过,1是：0否
    var isSetup: Int? = 0,//暂未设置：0  已设置：1
    var lastRemindDate: String? = "",//上次提醒日期
    var createUserid: String? = "",//创建人id
    var companyId: String? = "",//组织id
    var sort: Int? = 0,//会议提醒循环会议排序字段
    var isGrouping: Int? = 0,//会议提醒循环会议是否分组
    var lastTimeMeetingInfoId: String? = "",//同一周期会议当次会议对应的上次会议id（循环会议使用）
    var isShow: Int? = 0,//循环会议是否同步到任务
    var sponsorId: String? = "",//是列表发起人id
    var userId: String? = "",//用户id
    var userName: String? = "",//用户名称
    var avatar: String? = "",//头像
    var cycleId: String? = "",//周期id
    var cycleName: String? = "",//周期名称
    var cycleInfoId: String? = "",//周期信息id
    var cycleInfoName: String? = "",//周期信息名称
    var lastMeetingRecordId: String? = "",//OKR迭代、评分记录使用，评分使用meetingSetId获取
    var currentMeetingRecordId: String? = "",//OKR迭代、评分记录使用，评分使用meetingSetId获取
    var attendUserList: MutableList<AttendUser>? = mutableListOf(),
    var isContent: String? = ""//是否有填写内容

)
