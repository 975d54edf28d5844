/*
 * Holds one related item's text, integer label, owner and cycle ids, avatar and nested
 * KeyresultsPojo list; all fields have defaults, so no-argument construction works, and it is
 * Serializable.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class RelatedKrItem(
    var id: String = "",
    var content: String? = "",
    var labelType: Int = 0,
    var chargeUserId: String? = "",
    var userName: String? = "",
    var cycleId: String? = "",
    var keyresultsList: List<KeyresultsPojo>? = ArrayList(),
    var userAvatar: String? = "",
) : Serializable
