/*
 * Holds one record's ids, audit fields, sort order, type, delete flag and value as read-only
 * properties; each defaults to null, so any subset can be passed.
 */
package com.torromex.okrt.android.pojo

data class PerformanceUnit(
    val companyId: String? = null,
    val createDate: String? = null,
    val createUserid: String? = null,
    val isDel: Int? = null,
    val remark: String? = null,
    val sort: Int? = null,
    val templateFieldChoicesId: String? = null,
    val templateFieldId: String? = null,
    val tenantId: String? = null,
    val type: Int? = null,
    val updateDate: String? = null,
    val updateUserid: String? = null,
    val value: String? = null
) {
}
