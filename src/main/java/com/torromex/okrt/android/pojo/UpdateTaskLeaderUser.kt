/*
 * Holds one nullable originator id string that stays null until assigned.
 */
package com.torromex.okrt.android.pojo

data class UpdateTaskLeaderUser(
    var originatorId: String? = null
)
