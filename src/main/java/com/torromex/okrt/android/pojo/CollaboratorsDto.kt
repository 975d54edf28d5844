package com.torromex.okrt.android.pojo

/**
 * 考核流程中的同事（评委）
 */
data class CollaboratorsDto(
    var templateId: String? = "",
    var templateProcessId: String? = "",
    var name: String? = "",
    var userId: String? = ""
)
