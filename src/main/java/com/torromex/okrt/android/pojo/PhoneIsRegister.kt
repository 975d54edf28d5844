/*
 * Pairs two mutable, nullable flags for a phone's registration and password state.
 */
package com.torromex.okrt.android.pojo

data class PhoneIsRegister(var isRegister: Boolean?, var isPassword: Boolean?) {
}
