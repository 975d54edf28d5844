/*
 * Holds one judge of a process template; each field is nullable, defaulting to an empty string or
 * zero.
 */
package com.torromex.okrt.android.pojo

data class ProcessJudges(
    var id: String? = "",
    var judgesAvatar: String? = "", //评委头像
    var judgesId: String? = "", //评委ID
    var judgesName: String? = "", //评委名称
    var judgesType: Int? = 0, //评委角色(0-评委，1-结果评委，2-任务执行人，3-任务协作人，4-任务监视,5-企业管理员，6-目标责任人，7-目标协作人,8-目标监视人,9-O组长,10-KR成员,11-KR组长，其他-逻辑依据01 02 03)
    var templateProcessId: String? = "" //流程模板id
)
