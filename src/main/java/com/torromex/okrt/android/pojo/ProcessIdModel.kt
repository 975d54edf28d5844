package com.torromex.okrt.android.pojo

/**
 * 复制任务-获取流程返回的参数
 */
data class ProcessIdModel(
    var processId: String? = null,
    var taskId: String? = null
)
