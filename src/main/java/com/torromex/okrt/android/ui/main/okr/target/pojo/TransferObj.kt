/*
 * Pairs an id with a charge user id; both are nullable.
 */
package com.torromex.okrt.android.ui.main.okr.target.pojo

data class TransferObj(
    var id: String? = null,
    var chargeUserId: String? = null
)
