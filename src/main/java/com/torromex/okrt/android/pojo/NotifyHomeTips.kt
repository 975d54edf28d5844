/*
 * Serializable holder for an image string and a route string, both defaulting to empty.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class NotifyHomeTips(
        var img: String? = "",
        var route: String? = ""
) : Serializable
