/*
 * Mutable holder for a title, a nullable count and a selection flag.
 */
package com.torromex.okrt.android.pojo

data class AssessmentListDataAndMessage(
    var title :String ?,
    var messageNum :Int?,
    var select :Boolean?
)
