/*
 * Holds one invitation record as mutable, nullable fields, with a key results list that starts out
 * as a new empty ArrayList.
 */
package com.torromex.okrt.android.ui.main.okr.popup.inviation

import com.torromex.okrt.android.pojo.KeyresultsPojo

data class FatherInvtationpojo(
        var id: String? = null,
        var userId: String? = null,
        var userName: String? = null,
        var userAvatar: String? = null,
        var content: String? = null,
        var cycleId: String? = null,
        var cycleInfoId: String? = null,
        var keyresultsList: List<KeyresultsPojo> = ArrayList()
)
