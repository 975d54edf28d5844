/*
 * Carries a process task instance ID and a to-do ID, both defaulting empty.
 */
package com.torromex.okrt.android.pojo

data class ModifyRelatedProcess(

    /**
     * 流程任务实例ID
     */
    var processId: String? = "",

    /**
     * 待办事宜ID
     */
    var taskId:String?="",

)
