/*
 * Carries a company's id, name, admin flag, invitation id and checked state, and is Serializable
 * so it can be passed whole.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class CompanySimpleVoList(
    var id: String?,
    var name: String?,
    var isSuperAdmin: String?,
    var companyInvitationId: String?,
    var checked: Boolean?
) : Serializable
