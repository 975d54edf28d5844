package com.torromex.okrt.android.pojo

/**
 * description: 保存接收人Model
 */
data class AddConclusionShareMemberModel(
    var id: String = "",
    var summarizeReceiverUserList: List<ReceiverUserList> = mutableListOf()
)
