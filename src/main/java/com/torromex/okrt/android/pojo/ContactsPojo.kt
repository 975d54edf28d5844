package com.torromex.okrt.android.pojo

/**
 * 联系人
 */
data class ContactsPojo(
    var id: String? = "",
    var name: String? = "",
    var avatar: String? = ""
)
