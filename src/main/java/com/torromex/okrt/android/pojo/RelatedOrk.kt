/*
 * Pairs a nullable ChargeUser with a nullable TargetPojo list, and both must be passed since
 * neither has a default.
 */
package com.torromex.okrt.android.pojo

data class RelatedOrk(
    val chargeUser: ChargeUser?,
    val objectivesExpandDtoList: List<TargetPojo>?
)
