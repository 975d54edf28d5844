/*
 * Both ids are non-null and have no defaults, so every caller must supply each one.
 */
package com.torromex.okrt.android.pojo

data class UpdatePriorityModel(
        var id: String,
        /*优先级id*/
        var priorityId: String
)
