/*
 * Mutable settings defaulting to non-child, non-public, ascription "temp" and empty task_id.
 */
package com.torromex.okrt.android.pojo

class CreateTaskData {
    var is_child: Int = 0
    var is_public = false
    var ascription: String = "temp"
    var task_id: String = ""
}
