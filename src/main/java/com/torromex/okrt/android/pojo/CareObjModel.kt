/*
 * Data record linking a user to a business item.
 */
package com.torromex.okrt.android.pojo

/**
 * businessType defaults to 1, the strings to empty.
 */
data class CareObjModel(var id: String? = "",
                        var userId: String? = "",
                        var businessType: Int? = 1,
                        var businessId: String? = "")
