package com.torromex.okrt.android.pojo

/**会议提醒信息
 * meetingInfoId	string	会议id
meetingInfoRemindId	string	会议提醒id
remindTime	string	提醒时间
remindCycle	string	提醒周期
remindNumber	string
remindType	string	提醒类型
remindDate	string	提醒日期
type	string	会议提醒类型
 */


data class MeetingTuiJinRemindBean(
    var meetingInfoId: String,
    var meetingInfoRemindId: String,
    var remindCycle: String,
    var remindDate: String,
    var remindNumber: String,
    var remindTime: String,
    var remindType: String,
    var type: String
)
