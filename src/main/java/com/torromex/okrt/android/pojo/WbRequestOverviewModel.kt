/*
 * Mutable request fields that each default to empty, so a no-argument instance can be built; only
 * departListId and id accept null.
 */
package com.torromex.okrt.android.pojo

data class WbRequestOverviewModel(
    var departListId: MutableList<String>? = mutableListOf(),
    var cycleId: String = "",
    var cycleInfoId: String = "",
    var identification: String = "",
    var companyId: String = "",
    var userId: String = "",
    var id:String?=""
)
