/*
 * One page of adjustable targets: total counts them all, rows holds this page, and every field is
 * nullable with an empty default.
 */
package com.torromex.okrt.android.ui.popup.align

/**
 * 可调整对齐的目标分页
 */
data class AdjustTargetPopupPojo(
    var total: Int? = 0,
    var rows: MutableList<Rows>? = mutableListOf()
) {
    data class Rows(
        var id: String? = "",
        var content: String? = "",
        var userName: String? = "",
        var userAvatar: String? = "",
        var createDate: String? = ""
    )
}
