/*
 * Groups dynamic items under one date string; both fields are non-null.
 */
package com.torromex.okrt.android.pojo

data class SharerDynamicModel(
    var date: String = "",
    var sharerModel: MutableList<SharerDynamicItem> = mutableListOf())
