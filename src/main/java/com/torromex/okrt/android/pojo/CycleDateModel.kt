/*
 * Serializable mutable model whose every field defaults to zero or an empty string.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class CycleDateModel(var type: Int? = 0, var customType: Int? = 0, var customInterval: Int? = 0, var customCycleNum: String? = "",
                          var id: String? = "", var taskId: String? = "") : Serializable
