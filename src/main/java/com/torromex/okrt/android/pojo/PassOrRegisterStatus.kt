/*
 * Carries the nullable flags isPassword and isRegister, both defaulting to false.
 */
package com.torromex.okrt.android.pojo

data class PassOrRegisterStatus(
    var isPassword: Boolean? = false,
    var isRegister: Boolean? = false,
)
