/*
 * Bundles two period strings with token, company and user ids, all nullable and mutable.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class StatisticalAnalysis(
    var bigperiod: String?,
    var smallperiod: String?,
    var token: String?,
    var companyId: String?,
    var userId: String?
) : Serializable
