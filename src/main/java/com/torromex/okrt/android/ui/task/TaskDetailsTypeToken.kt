/*
 * Gson type token for parsing JSON into TaskDetailsModel.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.google.gson.reflect.TypeToken

internal class TaskDetailsTypeToken : TypeToken<TaskDetailsModel>()
