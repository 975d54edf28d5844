/*
 * Carries a company's id, counts and nested company entries, marked Serializable so instances can
 * be serialized.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * Serialization succeeds only if list elements are serializable.
 */
data class InverterCompanyInfo(
    var companyId: String?,
    var companyCount: String?,
    var companyInvitationCount: String?,
    var companySimpleVoList: MutableList<CompanySimpleVoList>?
):Serializable
