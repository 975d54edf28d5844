package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.TaskInfoModel
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the List<TaskInfoModel> element type for Gson at runtime.
 */
class ActivityTuiJinOtherDetailsToken17:TypeToken<List<TaskInfoModel>>(){
}
