/*
 * Mutable task cycle settings that are Serializable, so Java object serialization can write them.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class AddTaskCycleModel (
    var type: Int? = 0,
    var customType: Int? = 0,
    var customInterval: Int? = 0,
    var id: String? = "",
    var taskId: String? = "",
    var customCycleNum: String? = ""
):Serializable
