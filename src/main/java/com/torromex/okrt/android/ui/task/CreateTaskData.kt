/*
 * Mutable holder for task-creation settings, defaulting to not public, ascription "temp" and an
 * empty task_id.
 */
package com.torromex.okrt.android.ui.task

class CreateTaskData {
    var is_public: Boolean = false
    var ascription: String = "temp"
    var task_id: String = ""
}
