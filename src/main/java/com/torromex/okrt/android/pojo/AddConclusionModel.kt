package com.torromex.okrt.android.pojo

/**
 * description: 总结新建model
 */
data class AddConclusionModel(
    var id: String = "",
    var title: String = "",
    var summarizeTemplateId: String = "",
    var thumbnailAddress: String = "",
    var summarizeStatus: Int? = 0,
    var fieldValueList: List<ConclusionFieldValueListModel> = mutableListOf(),
    var summarizeReceiverUserList: List<ReceiverUserList> = mutableListOf(),
)
