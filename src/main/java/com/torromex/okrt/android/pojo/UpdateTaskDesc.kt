/*
 * Wraps one nullable information string, which starts empty rather than null.
 */
package com.torromex.okrt.android.pojo

data class UpdateTaskDesc(
    var information: String? = ""
)
