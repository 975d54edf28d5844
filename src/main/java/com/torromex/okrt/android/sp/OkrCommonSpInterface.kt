/*
 * Declares stored values as annotated properties and methods. The proxy from OkrSpConfig.getProxy
 * turns each call into a key plus a read or a write, as SPMethod.parse decides.
 */
package com.torromex.okrt.android.sp

import com.torromex.okrt.android.pojo.CompanyDefaultList
import com.torromex.okrt.android.pojo.DefaultCompanyInfo

/**
 * 公共的sp（被频繁使用的）
 * 得益于dynamicProxy，shared Preference可以像retrofit一样用annotation
 */
interface OkrCommonSpInterface {

    /**
     * Property getters have a non-void return and become reads. Setters are void, take one
     * unannotated argument, and fall to the set-prefix write rule in SPMethod.parse.
     */
    @get:SpKey("usertoken")
    @set:SpKey("usertoken")
    var token: String

    @get:SpKey("userPojo")
    @set:SpKey("userPojo")
    var userPojo: DefaultCompanyInfo?

    @get:SpKey("companyInfo")
    @set:SpKey("companyInfo")
    var companyInfo: CompanyDefaultList?

    @get:SpKey("freePlan")
    @set:SpKey("freePlan")
    var freePlan: Int?

    @get:SpKey("showFloat")
    @set:SpKey("showFloat")
    var showFloat: Int?

    @get:SpKey("roleType")
    @set:SpKey("roleType")
    var roleType: String

    @get:SpKey("agreement")
    @set:SpKey("agreement")
    var agreement: String

    @get:SpKey("showAdDateTime")
    @set:SpKey("showAdDateTime")
    var showAdDateTime: Long?

    @get:SpKey("wbHide")
    @set:SpKey("wbHide")
    var wbHide: String

    @get:SpKey("inviteUnlock")
    @set:SpKey("inviteUnlock")
    var lockInfo: Int?

    @SpKey("double11Hide_{companyId}")
    fun getDouble11Hide(@SpParam("companyId") companyId: String): String

    @SpKey("double11Hide_{companyId}")
    fun setDouble11Hide(@SpParam("companyId") companyId: String, @SpValue modelData: String)

    @SpKey("satisfactionModel_{userId}") // 满意度调查
    fun getSatisfactionModel(@SpParam("userId") userId: String): String

    @SpKey("satisfactionModel_{userId}")
    fun setSatisfactionModel(@SpParam("userId") userId: String, @SpValue modelData: String)
}
