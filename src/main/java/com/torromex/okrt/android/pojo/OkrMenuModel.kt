/*
 * Holds a user's named menu condition with its type, order and show values, plus attached user and
 * department lists.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class OkrMenuModel(
    var id: String = "",
    var userId: String = "",
    var conditionName: String = "",
    var conditionType: Int? = 0,

    var conditionOrder: Int? = 0,
    var conditionShow: Int? = 0,
    var createDate: String = "",
    var companyId: String = "",
    var userList: List<ChargeUser> = ArrayList(),
    var departList: List<DepartmentItem> = ArrayList()
) :
    Serializable
