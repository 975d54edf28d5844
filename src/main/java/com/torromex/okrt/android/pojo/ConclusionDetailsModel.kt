/*
 * Mutable data holder for one record: ids, title, date, status, creator, and lists of its field
 * entries and receivers.
 */
package com.torromex.okrt.android.pojo

/**
 * Every property has a default; only summarizeStatus and createUser are nullable, and only
 * createUser starts as null.
 */
data class ConclusionDetailsModel(
    var id: String = "",
    var title: String = "",
    var summarizeTemplateId: String = "",
    var thumbnailAddress: String = "",
    var createUserid: String = "",
    var submitDate: String = "",
    var summarizeStatus: Int? = 0,
    var createUser: CreateUser? = null,
    var fieldValueList: MutableList<ConclusionDetailFieldValueList> = ArrayList(),
    var summarizeReceiverUserList: MutableList<SummarizeReceiverUserList> = ArrayList()

)
