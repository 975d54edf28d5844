/*
 * Mutable record whose id and name default empty, boundType to null.
 */
package com.torromex.okrt.android.pojo

data class FileCategoriesModel(
    var id: String? = "",
    var name: String? = "",
    var boundType: String? = null
)
