/*
 * Mutable data holder for one field: ids, text values and two lists of extra values.
 */
package com.torromex.okrt.android.pojo

/**
 * Nullable properties still default to empty strings or empty lists, not null.
 */
data class ConclusionDetailFieldValueList(
    var summarizeId: String = "",
    var fieldName: String? = "",
    var requiredAttributes: String? = "",
    var fieldId: String = "",
    var fieldValue: String? = "",
    var fieldAttribute: String? = "",
    var extendValueArray: MutableList<ExtendValueArrayModel>? = ArrayList(),
    var fieldValueObject:MutableList<Any>? = ArrayList()
)
