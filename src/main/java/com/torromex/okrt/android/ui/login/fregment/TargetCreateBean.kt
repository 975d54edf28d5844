/*
 * Serializable holder for a target being created, including its list of key results. Every field
 * starts at 0, an empty string or an empty list, and isFirst is the only field that may be null.
 */
package com.torromex.okrt.android.ui.login.fregment

import com.torromex.okrt.android.pojo.KeyKrResult
import java.io.Serializable

class TargetCreateBean : Serializable {
    var confidence: Int =0
    var content: String=""//okr
    var contentSearch: String=""//okr相关联
    var cycleInfoId: String=""//周期
    var isFirst: Int?=0
    var isShare: Int =0
    var keyresultsList: MutableList<KeyKrResult> = mutableListOf()//keyReluts
}
