/*
 * Holds one mutable, nullable name string that starts empty rather than null.
 */
package com.torromex.okrt.android.pojo

data class UpdateProcessNameModel(
    var name: String? = ""
)
