/*
 * Plain holder for two integer counts, approval users and launch users, both starting at zero.
 */
package com.torromex.okrt.android.pojo

data class ApproveListNoModel(
    var approvalUserCount: Int = 0,
    var launchUserCount: Int = 0
)
