/*
 * Mutable record of four nullable strings, each defaulting to empty rather than null.
 */
package com.torromex.okrt.android.pojo

data class RuleModel(var id: String? ="",
                     var name: String?="",
                     var key: String?="",
                     var isShow:String?=""
                     )
