/*
 * Wraps one required phone string, which has no default value.
 */
package com.torromex.okrt.android.pojo

data class MainDianLoginData(
    var phone : String
)
