package com.torromex.okrt.android.pojo

/**
 * 进展自动化
 */
data class ProgressAutomation(
    var id: String? = "",
    var alignAtMeAutomationRule: AlignAtMeAutomationRule? = null,//指向自己目标(对齐目标）
    var manualRule: ManualRule? = null,//手动录入规则
    var taskAutomationRule: TaskAutomationRule? = null//任务定义规则
)
