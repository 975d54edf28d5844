/*
 * Holds two nullable user id strings, chargeUserId and originatorId, both null by default.
 */
package com.torromex.okrt.android.pojo

data class UpdateTaskChargeUser(
    var chargeUserId: String? = null,
    var originatorId: String? = null
)
