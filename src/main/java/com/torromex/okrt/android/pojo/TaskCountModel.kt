/*
 * Carries two task counts, charge and overdue, each nullable and defaulting to zero.
 */
package com.torromex.okrt.android.pojo

data class TaskCountModel(
    var chargeTaskCount: Int? = 0,
    var overdueTaskCount: Int? = 0
)
