package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 *@Description: 引导的当前流程
 */
//引导的时候的进度
data class GuideCurrentProcess(
    var step: Int? = 0,
    var finish: Boolean? = false,
    var roleIds: String? = "", //角色id
    var cycleId: String? = "", //周期id
    var isFirst: Int? = 0,
):Serializable
