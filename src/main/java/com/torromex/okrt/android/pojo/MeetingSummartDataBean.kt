/*
 * Holds one meeting summary record; every constructor field is nullable with a default, so an
 * instance can be built without arguments.
 */
package com.torromex.okrt.android.pojo

data class MeetingSummartDataBean(
    var createDate: String? = "",
    var createUser: CreateUser? = null,
    var id: String? = "",
    var summarizeStatus: Int? = 1,
    var createUserid: String? = "",
    var thumbnailAddress: String? = "",
    var summarizeTemplateId: String? = "",
    var title: String? = "",
    var submitDate: String? = ""
) {
    /**
     * Body properties such as these flags are left out of equals, hashCode, copy and toString.
     */
    var chose = false
    var importData = false
}
