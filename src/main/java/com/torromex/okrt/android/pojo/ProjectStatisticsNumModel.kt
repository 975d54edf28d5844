/*
 * Holds three nullable project counts, each zero by default; the class is Serializable.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class ProjectStatisticsNumModel(
    var myProjectNum: Int? = 0,
    var companyProjectNum: Int? = 0,
    var closeProjectNum: Int? = 0
) : Serializable
