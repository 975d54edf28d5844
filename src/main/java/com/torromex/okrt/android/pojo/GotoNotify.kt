/*
 * Pairs a nullable object id with a nullable user id, both null by default.
 */
package com.torromex.okrt.android.pojo

data class GotoNotify(
        var objId:String?=null,
        var userid:String?=null
)
