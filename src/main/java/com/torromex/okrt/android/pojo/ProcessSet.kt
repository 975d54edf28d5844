/*
 * Approval rule for a process template; all four fields need explicit values.
 */
package com.torromex.okrt.android.pojo

data class ProcessSet (
    var id: String?,
    var power: Int?,//权限类型(0-一票否决，1-一人优先，2-全员通过，3-一人否决，4-N人通过,5-流程结束)
    var templateProcessId: String?,//流程模板id
    var maxnum: Int?//count依赖N人通过
    )
