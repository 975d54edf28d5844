/*
 * Holds one employee's profile, company, cycle and department fields; most text defaults to empty,
 * flags to 0.
 */
package com.torromex.okrt.android.pojo

data class EmployeeItem(
        var id: String = "",
        var name: String = "",
        var username: String? = "",
        var avatar: String? = "",
        var status: String? = "",
        var jobTitle: String? = null,
        var isSuperAdmin: Int? = 0,//是否超级管理员
        var isCare: Int? = 0,//是否关心
        var companyId: String? = "",
        var companyName: String? = "",
        var cycleId: String? = "",
        var cycleName: String? = "",
        var cycleInfoUserId: String? = "",
        var largeCycleName: String? = "",
        var departPath: String? = "",
        var userType: Int = 0
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var isAdd: Boolean = false
}
