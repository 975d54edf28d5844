/*
 * Serializable user profile with company, department, cycle and role flags, plus a derived display
 * line built from department name and job title.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class UserInfo(var id : String?,
                    var name : String?,
                    var username : String?,
                    var avatar : String?,
                    var status : String?,//在职状态
                    var isSuperAdmin : Int?,
                    var companyId : String?,//所属组织
                    var companyName : String?,
                    var cycleName : String?,//周期名称
                    var largeCycleName : String?,
                    var jobTitle : String?,
                    var departId : String?,//所属部门
                    var departName : String?,
                    var isPrincipal : Int?,
                    var isSuperior : Int?,//是否上级
                    var submitTime : String?,
                    var activation : Boolean,//激活状态
                    var select : Boolean,//选中状态
) : Serializable {
    /**
     * Skips null or empty parts and adds " ｜ " only when both are present, so ("Sales", "Lead")
     * gives "Sales ｜ Lead", (null, "Lead") gives "Lead", and both missing gives an empty string.
     */
    val departNameAndJobTitle: String
        get() {
            val sb = StringBuilder()
            if (!departName.isNullOrEmpty()) sb.append(departName)
            if (!jobTitle.isNullOrEmpty()) {
                if (sb.isNotEmpty()) sb.append(" ｜ ")
                sb.append(jobTitle)
            }
            return sb.toString()
        }
}
