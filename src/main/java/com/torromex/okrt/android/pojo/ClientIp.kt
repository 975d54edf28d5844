/*
 * Holds a client IP; only cip is required, while id and name are optional.
 */
package com.torromex.okrt.android.pojo

data class ClientIp(

    /**
     * 客户端ip
     */
    var cip:String,

    /**
     * 客户端id
     */
    var cid:String? = "",

    /**
     * 客户端名称
     */
    var cname:String? = ""
)
