/*
 * Wraps one required, non-null loginToken string with no default value.
 */
package com.torromex.okrt.android.pojo

data class TokeVerify(var loginToken: String)
