/*
 * Pairs a nullable id with a nullable end date string, both null until set.
 */
package com.torromex.okrt.android.pojo

data class UpdateProjectDate(
    var id: String? = null,
    var endDate: String? = null
)
