/*
 * Wraps a total (default 0) and mutable rows (default empty); needClear stays outside equality.
 */
package com.torromex.okrt.android.pojo

data class MeetingListRequestData(
        var total:Int? = 0,
        var rows:MutableList<MeetingListBean>? = mutableListOf()
) {
   var needClear = false
}
