/*
 * Serializable titles, progressRete, weight and a mutable KeyTaskResult list; nothing has a
 * default, so every argument is required.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class KeyKrResult(
    var title: String?,
    var titleSearch: String?,
    var progressRete: Double?,
    var weight: Double?,
    var keyresultsTaskList:MutableList<KeyTaskResult>,
) : Serializable
