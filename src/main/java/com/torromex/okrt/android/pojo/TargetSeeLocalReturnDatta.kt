/*
 * Holds one page of TargeSeeLocalDataBean rows with its total and lookNum counts.
 */
package com.torromex.okrt.android.pojo

data class TargetSeeLocalReturnDatta(
    var lookNum: Int = 0,
    var rows: MutableList<TargeSeeLocalDataBean> = mutableListOf(),
    var total: Int = 0
)
