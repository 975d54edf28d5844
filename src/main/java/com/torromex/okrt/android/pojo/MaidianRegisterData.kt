/*
 * Pairs a required is_Invite flag with a required phone string.
 */
package com.torromex.okrt.android.pojo

data class MaidianRegisterData(
    var is_Invite: Boolean,
    var phone: String
)
