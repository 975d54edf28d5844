/*
 * Holds one overview record as a mutable data class that supports Java serialization.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * Every parameter has a default, and only id is non-null; endDate and starMark are the only ones
 * that default to null.
 */
data class OverviewModel(
    var id: String = "",
    var name: String? = "",
    var title: String? = "",
    var content: String? = "",
    var logo: String? = "",
    var colour: String? = "",
    var createUserid: String? = "",
    var endDate: String? = null,
    var starMark: Int? = null,
    var projectStatus: Int? = 0,
    var defaultView: Int? = 0,
    var status: Int? = 0,
    var completionRate: String? = "",
    var overdueRate: String? = "",
    var isShare: Int? = 0
) : Serializable
