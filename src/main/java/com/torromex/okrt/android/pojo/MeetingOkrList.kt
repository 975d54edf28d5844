/*
 * Pairs a list of meeting OKR targets with a total count held as a string.
 */
package com.torromex.okrt.android.pojo

data class MeetingOkrList(
    var rows: List<MeetingOKrTarget>,
    var total: String
)
