/*
 * Wraps one nullable id, which defaults to an empty string when omitted.
 */
package com.torromex.okrt.android.pojo

data class UpdateIdModel(
        /*id*/
        var id: String? = ""
)
