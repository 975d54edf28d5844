/*
 * Captures the generic type List<TaskInfoModel> so Gson can deserialize into it.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.TaskInfoModel
import com.google.gson.reflect.TypeToken

class TaskInfoListToken : TypeToken<List<TaskInfoModel>>()
