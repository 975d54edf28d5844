/*
 * Carries the fields of a key-result record as a Serializable data class; every constructor field
 * is nullable but defaults to an empty string, zero or an empty list.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * equals and hashCode cover every constructor field, with lists compared by contents, so changing
 * any var while an instance sits in a hash set or map changes its hash.
 */
data class MeetingInfoKeyresultsDto(
    var id: String? = "",
    var objId: String? = "",
    var attributionType: String? = "",
    var isAdopt: String? = "",
    var meetingInfoKeyresultsId: String? = "",
    var meetingInfoObjectivesId: String? = "",
    var quantificationActualValue: Double? = 0.0,
    var quantificationEnd: Double? = 0.0,
    var quantificationStart: Double? = 0.0,
    var quantificationStatus: Int? = 0,
    var quantificationType: Int? = 0,
    var quantificationUnit: String? = "",
    var sort: String? = "",
    var title: String? = "",
    var titleSearch: String? = "",
    var weight: Double? = 0.0,
    var explain: String? = "",
    var collaboratorStr: String? = "",

    var collaboratorUserIds: MutableList<String>? = arrayListOf(),
    var keyresultsTaskList: MutableList<String>? = arrayListOf(),

    var progressRete: Double? = 0.0

) : Serializable {
    // Not part of equals/hashCode/toString/copy.
    var modifyWeight: Double? = 0.0
}
