/*
 * Key/value holder; commentNum has no default, so callers must pass it.
 */
package com.torromex.okrt.android.pojo

data class Dictionary(
    var key: String = "",
    var value: String = "",
    var commentNum: Int?,
) {

}
