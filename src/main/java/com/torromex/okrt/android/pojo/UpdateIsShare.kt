/*
 * Holds one nullable integer share flag that defaults to zero when omitted.
 */
package com.torromex.okrt.android.pojo

data class UpdateIsShare(
        /**分享*/
        var isShare: Int? = 0
)
