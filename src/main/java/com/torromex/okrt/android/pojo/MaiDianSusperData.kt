/*
 * Groups three required strings, Company_ID, Company_Name and Department, none defaulted.
 */
package com.torromex.okrt.android.pojo

data class MaiDianSusperData(
    var Company_ID: String,
    var Company_Name: String,
    var Department: String
)
