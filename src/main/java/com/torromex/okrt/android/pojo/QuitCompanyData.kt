/*
 * Immutable pair of company and user ids; either may be null.
 */
package com.torromex.okrt.android.pojo

data class QuitCompanyData(val companyId: String?, val userId: String?)
