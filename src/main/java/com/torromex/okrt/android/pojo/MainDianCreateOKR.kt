/*
 * Bundles OKR creation details; none of its seven fields has a default.
 */
package com.torromex.okrt.android.pojo

data class MainDianCreateOKR(
    var kr_count: Int,
    var is_public  : Boolean,
    var okr_id : String,
    var confidence : Int,
    var cycle  : String,
    var is_okrto_member  : Boolean,
    var is_krto_member: Boolean
)
