/*
 * Serializable holder of a content string and its TargetOKRTitle list; both may be null.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class TargetAndOkr(
    var content: String?,
    var keyresultsList: List<TargetOKRTitle>?
) :Serializable
